/*
 * Wraps a DO whose Gen holds Msg, LType, LDT, RC and Status, of which only Status has a getter;
 * unlike the other answers' payloads, DO and Gen do not implement Serializable.
 */
package com.elvevo.app.models.response;

public class Interface125Response extends BaseResponse {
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
	
	public class DO {
		public Gen getGen() {
			return Gen;
		}
		Gen Gen;		
	}
	
	public static class Gen {
		String Msg;
		int LType;
		String LDT;
		int RC;
		int Status;		
		public int getStatus() {
			return Status;
		}
	}
}
