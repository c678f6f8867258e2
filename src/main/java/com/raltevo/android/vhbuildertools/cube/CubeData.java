package com.raltevo.android.vhbuildertools.cube;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface589Response;

import java.util.List;

/**
 * What the freelancers cube on the home page shows, from the first balance panel of interface 589:
 * the panels' title, the panel's title, balance, note and open transactions, and its button, whose
 * id is the action the click sends with interface 434 and whose title labels the link.
 */
public class CubeData {
    private final String date;
    private final Interface589Response.BalancePanel panel;

    public CubeData(Interface589Response response) {
        Interface589Response.Panels panels = response.getContent().getPanels();
        List<Interface589Response.BalancePanel> items = panels.getBalancePanel();
        this.date = panels.getTitle();
        // An answer without panels keeps an empty panel; the cube only binds when there is one.
        this.panel = items.isEmpty() ? new Interface589Response.BalancePanel() : items.get(0);
    }

    public ClientButton getItem() {
        return panel.getButton();
    }

    public String getDate() {
        return date;
    }

    public String getSubtitle() {
        return panel.getTitle();
    }

    public String getAmount() {
        return panel.getBalance();
    }

    public String getInfo() {
        return panel.getNote();
    }

    public String getStatus() {
        return panel.getOpenTransaction();
    }
}
