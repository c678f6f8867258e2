/*
 * Calls DebitsViewModel's private cards and proposals handlers through reflection, feeding each a
 * Gson-parsed answer. It then reads the last list its card-items LiveData delivered once the main
 * looper has run. The test runs both call orders and checks that the one card comes out carrying
 * the proposal's Id and Index either way.
 */
package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvevo.app.models.response.Interface495Response;
import com.elvevo.app.models.response.Interface496Response;
import com.google.gson.Gson;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.cards4.CardDetails;
import com.raltevo.android.vhbuildertools.debits3.DebitsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The home page's card sections share one DebitsViewModel, whose cards (495) and proposals (496)
 * come back in either order: the cards it hands on carry their proposals either way.
 */
@RunWith(RobolectricTestRunner.class)
public class DebitsViewModelTest {

    /**
     * The card and the proposal both have Index 0, which is how the assertions expect them to pair
     * up.
     */
    private static final String CARDS = "{\"DO\":{\"Gen\":{\"Status\":0},\"Pnl\":{\"Cards\":[{\"Index\":0,\"PnlId\":3,\"CardLabel\":\"1234\"}]}}}";
    /**
     * The proposal's Info supplies the Id text "A higher limit" and the index 440 that the test
     * checks on the card.
     */
    private static final String PROPOSALS = "{\"DO\":{\"Gen\":{\"Status\":0},\"Proposals\":[{\"Index\":0,\"Info\":{\"Id\":\"A higher limit\",\"Index\":440}}]}}";

    /** Both answers arrive before either is applied (the handlers post their values), in the given order. */
    private static List<CardDetails> answered(boolean cardsFirst) throws Exception {
        DebitsViewModel model = new DebitsViewModel();
        // The handlers are private and take the parsed response plus its InterfaceId, so they are
        // looked up by exact parameter types and made accessible below.
        Method cards = DebitsViewModel.class.getDeclaredMethod("onCardsResponse", Interface495Response.class, InterfaceId.class);
        Method proposals = DebitsViewModel.class.getDeclaredMethod("onProposalsResponse", Interface496Response.class, InterfaceId.class);
        cards.setAccessible(true);
        proposals.setAccessible(true);
        Object cardsAnswer = new Gson().fromJson(CARDS, Interface495Response.class);
        Object proposalsAnswer = new Gson().fromJson(PROPOSALS, Interface496Response.class);
        // A one-slot array lets the lambda store the latest list, since a local captured by a
        // lambda must be effectively final.
        @SuppressWarnings("unchecked") List<CardDetails>[] items = new List[1];
        model.getCardItems().observeForever(list -> items[0] = list);
        if (cardsFirst) {
            cards.invoke(model, cardsAnswer, InterfaceId.INTERFACE_495);
            proposals.invoke(model, proposalsAnswer, InterfaceId.INTERFACE_496);
        } else {
            proposals.invoke(model, proposalsAnswer, InterfaceId.INTERFACE_496);
            cards.invoke(model, cardsAnswer, InterfaceId.INTERFACE_495);
        }
        // The looper is idled only after both calls, so any values the handlers posted are
        // delivered now and items[0] holds the last list emitted.
        shadowOf(Looper.getMainLooper()).idle();
        return items[0];
    }

    @Test
    public void cardsCarryTheirProposalsInEitherOrder() throws Exception {
        for (boolean cardsFirst : new boolean[] {true, false}) {
            List<CardDetails> items = answered(cardsFirst);
            assertEquals(1, items.size());
            // The message names the order, so a failure shows which of the two passes broke.
            assertEquals("cards first: " + cardsFirst, "A higher limit", items.get(0).getProposalId());
            assertEquals(440, items.get(0).getProposalIndex());
        }
    }
}
