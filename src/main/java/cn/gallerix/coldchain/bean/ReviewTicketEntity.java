/*
 * Describes one outbound ticket as a tree of objects. The top level carries the bill number,
 * outbound time, seller and buyer names and addresses, and a status. Under it hang the supplier
 * and distributor enterprises, the order, and a list of goods detail lines. The nested types are
 * static, so each can be created on its own without an outer instance. Most values are Strings.
 * The coordinates and the order's total price are boxed Double, so any of them can be null and
 * must be checked before unboxing.
 */
package cn.gallerix.coldchain.bean;

import java.util.List;

/**
 * 第三方数据实体对象
 * */
public class ReviewTicketEntity {

        /**
         * The bill number and seller name repeat on the top level and inside OrderDTO or
         * DetailListDTO. They are separate fields, and nothing here keeps them in step.
         */
        public String outboundTime;
        public String billNo;
        public String sellerEntName;
        public String sellerEntAddr;
        public String buyerEntName;
        public String buyerEntAddr;
        public String contactNumber;
        public String contactTel;
        public String status;
        /**
         * The supplier and distributor use two different classes with the same field list. A value
         * from one cannot be assigned to the other's type without copying it field by field.
         */
        public SupplierDTO supplier;
        public DistributorDTO distributor;
        public OrderDTO order;
        /**
         * Holds the goods lines of this ticket. It stays null unless set, so check it before you
         * iterate.
         */
        public List<DetailListDTO> details;

        /**
         * The distributor enterprise of the ticket. Its fields mirror ReviewFoodEntity, except
         * that longitude and latitude are Double, and delFlag is added while the entity's own id
         * stays a String.
         */
        public static class DistributorDTO {

                public String id;
                public String tenantId;
                public String regionCode;
                public String licNo;
                public String regpwd;
                public String entName;
                public String businessAddr;
                public String businessItem;
                public String businessScope;
                public String director;
                public String contact;
                public String contactTel;
                public String email;
                /**
                 * A Double that is null when no coordinate is set; unboxing it into a double
                 * without a check throws NullPointerException.
                 */
                public Double longitude;
                public Double latitude;
                public String businessType;
                public String creditGrade;
                public String changFlag;
                public String freezerFlag;
                public String isUnitCanteen;
                public String isLicComplete;
                public String reviewer;
                public String createBy;
                public String createTime;
                public String auditTime;
                public String delFlag;
                public String source;
                public String claimFlag;
                public String mainType;
                public String entStatus;
                public String regno;
                public String uniscid;
                public String provinceFlag;
                public String lockUser;
                public String unlockUser;
                public String lockTime;
                public String smallFlag;
                public String regTime;
                public String lockType;
                public String entTag;
                public String activationFlag;
                public String lockReason;
                public String unlockReason;
                public String regionName;
                public String entType;
                public String bindPhone;
        }

        /**
         * The supplier enterprise, with exactly the same fields as DistributorDTO. A change to one
         * class's fields has to be made in the other as well if the two are to stay alike.
         */
        public static class SupplierDTO {

                public String id;
                public String tenantId;
                public String regionCode;
                public String licNo;
                public String regpwd;
                public String entName;
                public String businessAddr;
                public String businessItem;
                public String businessScope;
                public String director;
                public String contact;
                public String contactTel;
                public String email;
                public Double longitude;
                public Double latitude;
                public String businessType;
                public String creditGrade;
                public String changFlag;
                public String freezerFlag;
                public String isUnitCanteen;
                public String isLicComplete;
                public String reviewer;
                public String createBy;
                public String createTime;
                public String auditTime;
                public String delFlag;
                public String source;
                public String claimFlag;
                public String mainType;
                public String entStatus;
                public String regno;
                public String uniscid;
                public String provinceFlag;
                public String lockUser;
                public String unlockUser;
                public String lockTime;
                public String smallFlag;
                public String regTime;
                public String lockType;
                public String entTag;
                public String activationFlag;
                public String lockReason;
                public String unlockReason;
                public String regionName;
                public String entType;
                public String bindPhone;
        }

        /**
         * The order behind the ticket: seller and buyer identifiers, transport and driver details,
         * delivery method, status and position. Every value is a String except the price and
         * coordinates.
         */
        public static class OrderDTO {

                public String id;
                public String tenantId;
                public String orderId;
                public String type;
                public String sellerUniscid;
                public String sellerEntName;
                public String modeOfTransport;
                public String trackingNumber;
                public String driverName;
                public String driverTel;
                public String salesType;
                public String buyerEntId;
                public String buyerUniscid;
                public String accountNum;
                public String regionCode;
                public String isStandardizedColdChainCar;
                public String carNo;
                public String contact;
                public String deliveryMethod;
                public String status;
                public String makingEntId;
                /**
                 * The order total as a nullable Double, while the unit price and total of each
                 * DetailListDTO are Strings. Comparing them needs parsing and a null check.
                 */
                public Double totalPrice;
                public String sellerEntAddr;
                public Double longitude;
                public Double latitude;
                public String remark;
                public String createBy;
                public String createTime;
                public String updateBy;
                public String updateTime;
                public String delFlag;
                public String sellerEntId;
        }

        /**
         * One goods line of the ticket, with its batch, production date, shelf life, quantity,
         * price and the cold store that holds it.
         */
        public static class DetailListDTO {

                public String id;
                public String tenantId;
                public String billNo;
                public String barcode;
                public String num;
                public String batchNumber;
                public String proDate;
                public String shelfLife;
                public String specification;
                /**
                 * num, total and unitPrice are text; parse them before any arithmetic, for example
                 * before checking that num times unitPrice gives total.
                 */
                public String total;
                public String unitPrice;
                public String minSaleUnit;
                public String selfCodStorage;
                public String isSelfSale;
                public String goodsName;
                public String goodsId;
                public String outboundId;
                public String regionCode;
                public String registerEntId;
                public String coldStorageEntId;
                public String coldStorageEntUniscid;
                public String coldStorageName;
                public String storedInColdStorage;
                public String createBy;
                public String createTime;
                public String updateBy;
                public String updateTime;
                public String delFlag;
        }
}
