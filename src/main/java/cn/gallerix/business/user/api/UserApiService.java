package cn.gallerix.business.user.api;

import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user centre's back-end calls.
 */
public interface UserApiService {
    /**
     * 用户信息: the user records whose userId is the given one.
     */
    @GET("/admin/user/info")
    Observable<BaseResBean<List<UserInfo>>> getUserInfo(@Query("userId") String userId);

    /**
     * 意见反馈: saves the feedback {userId, content}.
     */
    @POST("/admin/feedback/save")
    Observable<BaseResBean<Object>> saveFeedback(@Body Map<String, Object> params);
}
