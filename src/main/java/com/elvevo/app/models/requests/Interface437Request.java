/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface437Request extends BaseRequest {
    private Interface437Vars vars = new Interface437Vars();

    public static class Interface437Vars {
    }
}
