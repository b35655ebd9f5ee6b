/*
 * Holds one named count together with the id of its parent entry; the constructor leaves id unset,
 * so it stays null until assigned.
 */
package cn.gallerix.market.bean;

public class StatisticsEntity {
    public String id; //id
    public String name; //名称
    public int count; // 数量
    public String father; // 爹id

    public StatisticsEntity(String name, int count, String father) {
        this.name = name;
        this.count = count;
        this.father = father;
    }
}
