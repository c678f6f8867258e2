/*
 * Maps the reply of one server call whose DO payload bundles a DO369 block, a CardMenuResponse
 * read from the "DO682" key and a Gen status block. Result checks delegate to the inherited CR,
 * and getData hands back the payload, which is null when the reply has no "DO" key.
 */
package com.elvevo.app.models.response;

public class Interface314Response extends BaseResponse {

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

    public class DO {
        public DO369 DO369;
        public CardMenuResponse DO682;
        Gen Gen;

        public DO369 getPaymentHomeResponse() {
            return DO369;
        }

        public CardMenuResponse getCardMenuResponse() {
            return DO682;
        }

        public Gen getGen() {
            return Gen;
        }
    }

    /**
     * Each int field, RC included, reads 0 when its key is absent; Index has no getter.
     */
    public static class Gen {
        String CCPhone;
        int Index;
        String Msg;
        int Points;
        int RC;
        int Status;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public int getPoints() {
            return Points;
        }

        public int getReturnCode() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }
    }
}
