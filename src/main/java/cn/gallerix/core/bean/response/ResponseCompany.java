/*
 * Wrapper whose result list holds CompanyEntity records; the getter returns null until a list is
 * set.
 */
package cn.gallerix.core.bean.response;

import cn.gallerix.core.bean.CompanyEntity;

import java.util.List;

public class ResponseCompany {

    private List<CompanyEntity> result;

    public List<CompanyEntity> getResult() {
        return result;
    }

    public void setResult(List<CompanyEntity> result) {
        this.result = result;
    }
}
