package cn.gallerix.business.user.api;

import cn.gallerix.core.api.CommonApi;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.UserInfo;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.user.UserDBHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The user centre's calls for presenters. Each runs on the IO scheduler and reports to the given
 * observer on the main thread.
 */
public class UserModule {
    private static UserModule module;
    private final UserApiService mApiService;

    private UserModule() {
        mApiService = RetrofitHelper.getInstance(CommonApi.SERVER_URL).create(UserApiService.class);
    }

    public static UserModule getInstance() {
        if (module == null) {
            module = new UserModule();
        }
        return module;
    }

    /**
     * The signed-in user's record as the back-end holds it now; data is null when it holds none.
     */
    public void toGetUserInfo(BaseHttpObserver<BaseResBean<UserInfo>> observer) {
        mApiService.getUserInfo(UserDBHelper.getInstance().getUserId())
                .map(res -> {
                    BaseResBean<UserInfo> bean = new BaseResBean<>();
                    bean.code = res.code;
                    bean.msg = res.msg;
                    bean.data = res.data == null || res.data.isEmpty() ? null : res.data.get(0);
                    return bean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Saves the signed-in user's feedback text.
     */
    public void toSaveFeedback(String content, BaseHttpObserver<BaseResBean<Object>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserDBHelper.getInstance().getUserId());
        params.put("content", content);
        mApiService.saveFeedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
