package com.elvevo.app.models.response;

import java.io.Serializable;

public class Interface121Response extends BaseResponse implements Serializable {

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

	/**
	 * BUs, BenefitsHistoryScreenBenefitsUsage and BenefitsScreenBenefitsUsage all have type BUs
	 * and are told apart only by payload keys matching their field names.
	 */
	public class DO implements Serializable {
		Gen Gen;
		BUs BUs;
		BUs BenefitsHistoryScreenBenefitsUsage;
		BUs BenefitsScreenBenefitsUsage;

		public BUs getBenefitsHistoryScreenBenefitsUsage() {
			return BenefitsHistoryScreenBenefitsUsage;
		}

		public BUs getBenefitsScreenBenefitsUsage() {
			return BenefitsScreenBenefitsUsage;
		}

		public Gen getGen() {
			return Gen;
		}

	}

	public static class Gen implements Serializable {

		String Msg;
		int RC;
		int Status;

		public String getMsg() {
			return Msg;
		}

		public int getRc() {
			return RC;
		}

		public int getStatus() {
			return Status;
		}
	}

}
