/*
 * Maps an exam result. ExamInfoBean carries the exam's header values, and QuestionBean carries its
 * questions in three lists keyed "3", "2" and "1" through Gson's SerializedName. Each question
 * Bean holds its text, its correct and user answers, and a list of ExamQuestionItemVoBean options.
 * Every nested class implements Serializable, so the whole object graph can go through Java
 * serialization.
 */
package cn.gallerix.core.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubjectDetail implements Serializable {

    public ExamInfoBean examInfo;
    public QuestionBean question;

    public static class ExamInfoBean implements Serializable {

        /**
         * passScore, score, year and duration are ints and read as 0 when absent. passed, submited
         * and pendingExam are strings and read as null, so the two kinds need different checks for
         * missing data.
         */
        public int passScore;
        public int score;
        public String entId;
        public int year;
        public String passed;
        public String examType;
        public String entName;
        public String paperId;
        public String examerName;
        public String submited;
        public int duration;
        public String endTime;
        public String idCard;
        public String pendingExam;
        public String userId;
        public String startTime;
        public String createTime;
        public String id;
        public String regionCode;
        public String updateTime;
        public String title;
    }

    public static class QuestionBean implements Serializable {
        // Questions grouped by the JSON keys "3", "2" and "1"
        @SerializedName("3")
        public List<Bean> _$3;
        /**
         * Gson matches on the SerializedName value, not the Java field name. Renaming _$2 does not
         * change parsing, but changing "2" does.
         */
        @SerializedName("2")
        public List<Bean> _$2;
        @SerializedName("1")
        public List<Bean> _$1;

        public static class Bean implements Serializable {
            public String level;
            public String answerAnalysis;
            public String role;
            public String questionType;
            public String correctAnswer;
            public String businessType;
            public String corrected;
            public String createTime;
            public String userAnswer;
            public String picthUrl;
            /**
             * position is the only int in a question and reads 0 when absent, which looks the same
             * as a real 0.
             */
            public int position;
            public String stem;
            public String delQuesList;
            public String published;
            public String regionCode;
            public String remarks;
            public String id;
            public String entType;
            public String updateTime;
            /**
             * Option rows for this question; null when the source omits them.
             */
            public List<ExamQuestionItemVoBean> examQuestionItemVo;

            /**
             * One option row, linked to its question through questionId matching that question's
             * id. displaySort and counter are Strings, so any numeric ordering needs parsing
             * first.
             */
            public static class ExamQuestionItemVoBean implements Serializable {

                public String questionType;
                public String correctAnswer;
                public String counter;
                public String id;
                public String displaySort;
                public String questionId;
                public String regionCode;
            }
        }
    }
}
