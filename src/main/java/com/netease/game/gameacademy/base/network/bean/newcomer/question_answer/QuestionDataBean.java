/*
 * Holds one question-and-answer record with nested student, teacher and course objects. No field
 * carries a @SerializedName annotation, so if the record is mapped reflectively, the JSON keys
 * must match the field names exactly. Only question and answer are private, and their getters trim
 * them. Every other field is public and read directly.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.question_answer;

public class QuestionDataBean {

    public long id;
    public int resourceId;
    public long studentId;
    public long teacherId;
    /**
     * Stored as given by setQuestion or by the mapper. Trimming happens only in getQuestion.
     */
    private String question;
    private String answer;
    public int status;
    public long createdAt;
    public long updatedAt;
    public StudentBean student;
    public TeacherBean teacher;
    public CourseBean course;

    /**
     * Returns null for a missing answer and the trimmed text otherwise. An answer made only of
     * whitespace therefore comes back as an empty string.
     */
    public String getAnswer() {
        return answer == null ? null : answer.trim();
    }

    public String getQuestion() {
        return question == null ? null : question.trim();
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * These nested types share field names with TeacherDataBean and StudentDataBean in
     * student_info but are separate classes. Here userInfoId is an int, while those classes
     * declare it as a long.
     */
    public static class TeacherBean {

        public long id;
        public int userInfoId;
        public String jobNumber;
        public String name;
        public String mail;
        public String phone;
        public String intro;
        public long createdAt;
        public long updatedAt;
        public String avatar;
    }

    public static class StudentBean {

        public long id;
        public int userInfoId;
        public String name;
        public String mail;
        public String phone;
        public String school;
        public String idCard;
        public int jobCategoryId;
        public long createdAt;
        public long updatedAt;
    }

    public static class CourseBean {

        public long id;
        public int type;
        public int position;
        public int status;
        public boolean top;
        public String title;
        public String intro;
        public String content;
        public String coverUrl;
        public String authorInfo;
        public int lastEditId;
        public long publishAt;
        public long createdAt;
        public long updatedAt;

    }


}
