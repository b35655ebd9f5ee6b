/*
 * Holds a three-level tree of organisations. RegulatorBean carries two top-level lists of
 * OrgListBean, an error message and a flag. Each OrgListBean holds a list of LowerListBeanX, and
 * each of those holds a list of LowerListBean. Every level repeats the same name, area name, code
 * and grade fields, and the two lower levels add pid. Only OrgListBean keeps a choose flag. No
 * level does any work beyond storing what it is given and returning it.
 */
package cn.gallerix.core.bean;

import java.util.List;

/**
 * 相关机构
 */
public class RegulatorBean {
    private String errMessage;
    /**
     * list and orgList have the same element type, but the class sets no relation between them.
     * Both stay null until their setters run, so readers must check each for null separately.
     */
    private List<OrgListBean> list;
    private List<OrgListBean> orgList;
    /**
     * Reads false until setTerminalExistFlag is called.
     */
    private boolean terminalExistFlag;

    public String getErrMessage() {
        return errMessage;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it change
     * this object as well.
     */
    public List<OrgListBean> getList() {
        return list;
    }

    public List<OrgListBean> getOrgList() {
        return orgList;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Stores the caller's list reference as it is; later changes to that list show through
     * getList.
     */
    public void setList(List<OrgListBean> list) {
        this.list = list;
    }

    public void setOrgList(List<OrgListBean> orgList) {
        this.orgList = orgList;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public static class OrgListBean {
        /**
         * Selection state, false for every new instance. No constructor takes it, so only
         * setChoose changes it.
         */
        private boolean choose = false;

        private String grade;
        private String areaName;
        private String orgcode;
        private String orgname;
        /**
         * grade and lowerList are not set by the constructor and stay null until their setters are
         * called.
         */
        private List<LowerListBeanX> lowerList;

        /**
         * Arguments come in the order name, area name, code, unlike the field order. All three are
         * String, so passing them in the wrong order still compiles and silently mixes up the
         * fields.
         */
        public OrgListBean(String orgname, String areaName, String orgcode) {
            this.orgname = orgname;
            this.areaName = areaName;
            this.orgcode = orgcode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getGrade() {
            return grade;
        }

        public List<LowerListBeanX> getLowerList() {
            return lowerList;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public String getOrgname() {
            return orgname;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setLowerList(List<LowerListBeanX> lowerList) {
            this.lowerList = lowerList;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        /**
         * Middle level of the tree. Unlike the levels above and below it, its constructor also
         * takes the child list.
         */
        public static class LowerListBeanX {
            private String grade;
            private String areaName;
            private String orgcode;
            private String pid;
            private String orgname;
            private List<LowerListBean> lowerList;

            /**
             * grade and pid are left null. The lowerList passed in is stored by reference, so
             * later changes to that list show through getLowerList.
             */
            public LowerListBeanX(String orgname, String areaName, String orgcode, List<LowerListBean> lowerList) {
                this.orgname = orgname;
                this.areaName = areaName;
                this.orgcode = orgcode;
                this.lowerList = lowerList;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getGrade() {
                return grade;
            }

            public List<LowerListBean> getLowerList() {
                return lowerList;
            }

            public String getOrgcode() {
                return orgcode;
            }

            public String getOrgname() {
                return orgname;
            }

            public String getPid() {
                return pid;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setLowerList(List<LowerListBean> lowerList) {
                this.lowerList = lowerList;
            }

            public void setOrgcode(String orgcode) {
                this.orgcode = orgcode;
            }

            public void setOrgname(String orgname) {
                this.orgname = orgname;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            /**
             * Leaf level of the tree; it has no child list.
             */
            public static class LowerListBean {
                private String grade;
                private String pid;
                private String orgname;
                private String areaName;
                private String orgcode;

                /**
                 * Same argument order as OrgListBean's constructor: name, area name, code. grade
                 * and pid stay null until set.
                 */
                public LowerListBean(String orgname, String areaName, String orgcode) {
                    this.orgname = orgname;
                    this.areaName = areaName;
                    this.orgcode = orgcode;
                }

                public String getAreaName() {
                    return areaName;
                }

                public String getGrade() {
                    return grade;
                }

                public String getOrgcode() {
                    return orgcode;
                }

                public String getOrgname() {
                    return orgname;
                }

                public String getPid() {
                    return pid;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public void setGrade(String grade) {
                    this.grade = grade;
                }

                public void setOrgcode(String orgcode) {
                    this.orgcode = orgcode;
                }

                public void setOrgname(String orgname) {
                    this.orgname = orgname;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }
            }
        }
    }
}
