/*
 * Same wrapper shape as ResponseCompany, but typed to CompanyEntity2; result is null until
 * setResult runs.
 */
package cn.gallerix.core.bean.response;

import cn.gallerix.core.bean.CompanyEntity2;

import java.util.List;

public class ResponseCompany2 {

    private List<CompanyEntity2> result;

    public List<CompanyEntity2> getResult() {
        return result;
    }

    public void setResult(List<CompanyEntity2> result) {
        this.result = result;
    }

}
