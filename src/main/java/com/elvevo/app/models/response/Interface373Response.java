package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface373Response extends BaseResponse {
	
	public DO DO;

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

	public DO getDO() {
		return DO;
	}

	/**
	 * Shortcut to CR.getMessageText(); like the other CR delegates it requires CR to be non-null.
	 */
	public String getResultMessage() {
		return CR.getMessageText();
	}

	public class DO {
		Gen Gen;

		public Gen getGen() {
			return Gen;
		}
	}

	public static class Gen {
		String Process;
		/**
		 * Primitive, so a missing value reads as false.
		 */
		boolean Session;
		
		public String getProcess() {
			return Process;
		}

		public boolean isSession() {
			return Session;
		}

        @SerializedName("IsSuccess")
        private boolean isSuccess;

        public boolean isSuccess() {
            return isSuccess;
        }
	}
}
