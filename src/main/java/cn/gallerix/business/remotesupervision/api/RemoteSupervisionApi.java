/*
 * Holds the server root and the relative endpoint paths that the Retrofit service interface uses
 * in its annotations. A path segment in braces is filled from a @Path argument.
 */
package cn.gallerix.business.remotesupervision.api;

public class RemoteSupervisionApi {

        public static final String SERVER_URL = "https://supervision.example";


        //地方政府监管及企业列表
        public static final String getRemoteSupervisionList = "/api/regulatory/spentreview/page";




        //AI违法抓拍
        public static final String getAiCaptureList = "/api/videospillegal/page";
        /**
         * {id} is replaced by the id argument of getAiCaptureDetails.
         */
        public static final String getAiCaptureDetails = "/api/videospillegal/{id}";


        //视频点位列表
        public static final String getVideoDeviceList = "/api/video/videouser/page";
        public static final String getVideoDeviceDetails = "/api/video/videouser/{id}";
        /**
         * Same resource as the device detail path but with no id. The service POSTs a DeviceEntity
         * here to add a device.
         */
        public static final String addVideoDeviceData = "/api/video/videouser";

        //证照预警列表
        public static final String getLicenseWarningList = "/api/fsuserlicinfo/warning/page";




}
