/*
 * Plain holder of public fields. The six-argument constructor fills only title, time, after,
 * before, type and position, and leaves the other strings null.
 */
package cn.gallerix.core.bean;

public class ApiHelpClass {

    public int type;
    public int position;
    public String submited;
    public String endId;
    public String examType;
    public String pendingExam;
    public String passed;
    public String examerName;
    public String year;
    public String paperId;
    public String title;

    public String time;
    public String after;
    public String before;

    /**
     * Argument order differs from field order: four strings first, then type and position.
     */
    public ApiHelpClass(String title,String time, String after, String before,int type,int position) {
        this.title = title;
        this.type = type;
        this.position = position;
        this.time = time;
        this.after = after;
        this.before = before;
    }

    public ApiHelpClass() {

    }

}
