/*
 * Holds an answer whose DO payload carries a Gen with texts, phone numbers, a token and a
 * UserGuid, a SafeInfo block, and a User block. The overrides read the inherited CR, while Gen and
 * SafeInfo are reached through getData or getDO, which return the same field. SafeInfo nests a
 * ClientButton, texts and a list of SafetyRule entries, each with a title, text and two image
 * URLs.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Interface124Response extends BaseResponse implements Serializable {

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

	public DO getData() {
		return DO;
	}

	public class DO implements Serializable {

		Gen Gen;

		@SerializedName("SafeInfo")
		private SafeInfo safeInfo;

		public Gen getGen() {
			return Gen;
		}

		public SafeInfo getSafeInfo() {
			return safeInfo;
		}


        @SerializedName("User")
        private Interface124Response.DO.User user;

        public Interface124Response.DO.User getUser() {
            return user;
        }

        /**
         * Guid comes from a separate key than Gen's UserGuid; nothing here keeps the two equal.
         */
        public static class User implements Serializable {

            @SerializedName("Guid")
            private String guid;

            public String getGuid() {
                return guid;
            }
        }
	}

	public static class Gen implements Serializable {

		String Msg;
		String CNum;
		String CCPhone;
		String NPhone;
		String Txt;
		/**
		 * Token is returned raw by getToken. CNum and RC are parsed but have no getter.
		 */
		String Token;
		int RC;
		int Status;

		public String getCCPhone() {
			return CCPhone;
		}

		public String getMsg() {
			return Msg;
		}

		public String getNPhone() {
			return NPhone;
		}

		public int getStatus() {
			return Status;
		}

		public String getToken() {
			return Token;
		}

		public String getTxt() {
			return Txt;
		}

        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }

        @SerializedName("UserGuid")
        private String userGuid;

        public String getUserGuid() {
            return userGuid;
        }


	}

	public static class SafeInfo implements Serializable {

		@SerializedName("Button")
		private ClientButton button;

		@SerializedName("Title")
		private String title;

		@SerializedName("Note")
		private String note;

		/**
		 * Null when SafetyRules is missing; an empty JSON array yields an empty list instead.
		 */
		@SerializedName("SafetyRules")
		private List<SafetyRule> safetyRules;

		public ClientButton getButton() {
			return button;
		}

		public String getNote() {
			return note;
		}

		public List<SafetyRule> getSafetyRules() {
			return safetyRules;
		}

		public String getTitle() {
			return title;
		}

        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }
	}

	public static class SafetyRule implements Serializable {

		/**
		 * IconUrl and ImageUrl are separate keys; neither falls back to the other.
		 */
		@SerializedName("IconUrl")
		private String iconUrl;

		@SerializedName("Text")
		private String text;

		@SerializedName("Title")
		private String title;

		public String getIconUrl() {
			return iconUrl;
		}

		public String getText() {
			return text;
		}

		public String getTitle() {
			return title;
		}

        @SerializedName("ImageUrl")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
	}

    public DO getDO() {
        return DO;
    }
}
