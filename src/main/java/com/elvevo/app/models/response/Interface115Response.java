/*
 * Wraps a DO115 payload under the shared CR result; getData and getDO return the same field, and
 * setData replaces it.
 */
package com.elvevo.app.models.response;

public class Interface115Response extends BaseResponse {

	public DO115 DO;

	@Override
	public BaseResponse.CR getResult() {
		return CR;
	}

	@Override
	public boolean isRedirect() {
		return CR.isRedirect();
	}

	@Override
	public boolean isSystemError() {
		return CR.isSystemError();
	}

	public DO115 getData() {
		return DO;
	}

	public void setData(DO115 DO) {
		this.DO = DO;
	}

    public DO115 getDO() {
        return DO;
    }
}
