/*
 * Presenter callback handing a screen a list of ProductInfoEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.ProductInfoEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserProfileProductAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<ProductInfoEntity> data);
}
