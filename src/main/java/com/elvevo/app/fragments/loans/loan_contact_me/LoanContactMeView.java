package com.elvevo.app.fragments.loans.loan_contact_me;

import com.elvevo.app.models.response.Interface354Response;

/**
 * Receives the answer to the loan contact-me request (354) from the request module
 * (LoanContactPresenter); the screen presenter implements it.
 */
public interface LoanContactMeView {

    void onInterface354Response(Interface354Response response);
}
