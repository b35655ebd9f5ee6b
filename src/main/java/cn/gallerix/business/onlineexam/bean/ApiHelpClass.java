/*
 * Holds a single public title string and has no behaviour.
 */
package cn.gallerix.business.onlineexam.bean;

public class ApiHelpClass {
    public String title;
}
