/*
 * Sends two security questions in vars, each as an id with its answer.
 */
package com.elvevo.app.models.requests;

public class Interface368Request extends BaseRequest {
    private Interface368Vars vars = new Interface368Vars();

    /**
     * The arguments pair up: answer1 belongs to questionId1 and answer2 to questionId2.
     */
    public Interface368Request(int questionId1, String answer1, int questionId2, String answer2) {
        vars.questionId1 = questionId1;
        vars.answer1 = answer1;
        vars.questionId2 = questionId2;
        vars.answer2 = answer2;
    }

    public static class Interface368Vars {
        int questionId1;
        String answer1;
        int questionId2;
        String answer2;
    }
}
