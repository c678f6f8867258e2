/*
 * Collects the title, message and up to two buttons for a success-style screen from one of three
 * response screen types. Each constructor copies the fields it finds. Any field stays null when
 * the response or that button is null, so callers of the getters must handle null.
 */
package com.raltevo.android.vhbuildertools.X7;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface563Response;

public  class SuccessScreenModel {
    private String  title;
    private String  message;
    private ClientButton primaryButton;
    private ClientButton secondaryButton;

    public ClientButton getPrimaryButton() {
        return primaryButton;
    }

    public ClientButton getSecondaryButton() {
        return secondaryButton;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public SuccessScreenModel(Interface563Response.DO.SuccessAndDefineDefaultScreen responseData) {
        // A null response leaves the title, message and both buttons null.
        if (responseData != null){
            this.title = responseData.getTitle();
            this.message = responseData.getText();
            if(responseData.getBtnA()!=null){
                primaryButton=responseData.getBtnA();
            }
            if(responseData.getBtnB()!=null){
                secondaryButton=responseData.getBtnB();
            }
        }
    }

    public SuccessScreenModel(Interface563Response.DO.SuccessScreen responseData) {
        if (responseData != null){
            this.title = responseData.getTitle();
            this.message = responseData.getText();
            if(responseData.getBtnA()!=null){
                primaryButton=responseData.getBtnA();
            }
            if(responseData.getBtnB()!=null){
                secondaryButton=responseData.getBtnB();
            }
            // C is assigned after B, so when both are present C becomes the secondary button and B
            // is not kept.
            if(responseData.getBtnC()!=null){
                secondaryButton=responseData.getBtnC();
            }
        }
    }

    public SuccessScreenModel(Interface563Response.DO.ContinueProcessScreen responseData) {
        if (responseData != null){
            this.title = responseData.getTitle();
            this.message = responseData.getText();
            if(responseData.getBtnA()!=null){
                primaryButton=responseData.getBtnA();
            }
            if(responseData.getBtnB()!=null){
                secondaryButton=responseData.getBtnB();
            }
        }
    }
}
