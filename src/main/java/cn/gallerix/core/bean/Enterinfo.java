package cn.gallerix.core.bean;

import java.io.Serializable;

/**
 * The enterprise facts a check record starts from, taken from a CompanyEntity.
 */
public class Enterinfo implements Serializable {
    private String entname;
    private String address;
    private String fzr;
    private String regno;

    public Enterinfo(CompanyEntity company) {
        // CompanyEntity carries the name as entname or entName depending on the endpoint.
        this.entname = company.entname != null ? company.entname : company.entName;
        this.address = company.addr;
        this.fzr = company.fzr;
        this.regno = company.regno;
    }

    public String getEntname() {
        return entname;
    }

    public String getAddress() {
        return address;
    }

    public String getFzr() {
        return fzr;
    }

    public String getRegno() {
        return regno;
    }
}
