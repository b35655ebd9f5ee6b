/*
 * Holds a single title string, set once through the constructor, with no other state or behaviour.
 */
package cn.gallerix.business.dailysupervision.bean;

public class StepItemEntity {

    public String title;

    public StepItemEntity(String title) {
        this.title = title;
    }
}
