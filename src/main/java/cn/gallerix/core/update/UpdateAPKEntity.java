/*
 * Holds the version-check response used by UpdateApk: an error message, a flag that says a newer
 * build exists, and a nested bean with the new build's size, download path, description and
 * version name.
 */
package cn.gallerix.core.update;

public class UpdateAPKEntity {
    private String errMessage;
    private ListObjectBean listObject;
    /**
     * When true, UpdateApk shows the update dialog; when false it may show errMessage instead.
     */
    private boolean terminalExistFlag;

    public String getErrMessage() {
        return errMessage;
    }

    public ListObjectBean getListObject() {
        return listObject;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public static class ListObjectBean {
        private String APPSIZE;
        private String appPath;
        private Object DESCRIPTION;
        private String VERSIONNAME;

        public String getAPPSIZE() {
            return APPSIZE;
        }

        public String getAppPath() {
            return appPath;
        }

        public Object getDESCRIPTION() {
            // Returns "" for a missing description so the update dialog, which joins it into a
            // string, does not show "null".
            if (DESCRIPTION == null){
                return "";
            }
            return DESCRIPTION;
        }

        public String getVERSIONNAME() {
            return VERSIONNAME;
        }

        public void setAPPSIZE(String APPSIZE) {
            this.APPSIZE = APPSIZE;
        }

        public void setAppPath(String appPath) {
            this.appPath = appPath;
        }

        public void setDESCRIPTION(Object DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public void setVERSIONNAME(String VERSIONNAME) {
            this.VERSIONNAME = VERSIONNAME;
        }
    }
}
