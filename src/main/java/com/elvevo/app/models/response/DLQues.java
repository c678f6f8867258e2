package com.elvevo.app.models.response;

import java.io.Serializable;

/**
 * QuestionId is a primitive int, so it reads as 0 when not set; QuestionDate reads as false.
 */
public class DLQues implements Serializable  {

     // If the question is answered by date
     boolean QuestionDate;

     // The question text
     String Question;

     // The ID of the question
     int QuestionId;

    public String getQuestion() {
        return Question;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public boolean isQuestionDate() {
        return QuestionDate;
    }

}
