/*
 * Gson model for an answer whose DO carries a Gen block (Process, Session, IsSuccess), an optional
 * Action (Target, IsActive) and an optional RestrictStatus (IsAllowed). A Header with a ReturnCode
 * sits beside DO at the top level. isRedirect, isSystemError and getResultMessage dereference the
 * inherited CR, so CR must be present before they are called. Getters for absent blocks return
 * null, so callers check getAction, getRestrictStatus and getHeader before reading into them.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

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
	 * Passes CR's message text through, and throws NullPointerException when CR is missing.
	 */
	public String getResultMessage() {
		return CR.getMessageText();
	}

	public class DO {
		Gen Gen;

		public Gen getGen() {
			return Gen;
		}

        @SerializedName("Action")
        private Interface373Response.DO.Action action;

        public Interface373Response.DO.Action getAction() {
            return action;
        }

        public static class Action implements Serializable {

            @SerializedName("Target")
            private String target;

            public String getTarget() {
                return target;
            }

            @SerializedName("IsActive")
            private boolean isActive;

            public boolean isActive() {
                return isActive;
            }
        }

        @SerializedName("RestrictStatus")
        private Interface373Response.DO.RestrictStatus restrictStatus;

        public Interface373Response.DO.RestrictStatus getRestrictStatus() {
            return restrictStatus;
        }

        public static class RestrictStatus implements Serializable {

            @SerializedName("IsAllowed")
            private boolean isAllowed;

            public boolean isAllowed() {
                return isAllowed;
            }
        }
	}

	public static class Gen {
		String Process;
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

    @SerializedName("Header")
    private Interface373Response.Header header;

    public Interface373Response.Header getHeader() {
        return header;
    }

    public static class Header implements Serializable {

        /**
         * This is a boxed Integer, so getReturnCode yields null rather than 0 when ReturnCode is
         * absent; unboxing it straight into an int would then throw.
         */
        @SerializedName("ReturnCode")
        private Integer returnCode;

        public Integer getReturnCode() {
            return returnCode;
        }
    }
}
