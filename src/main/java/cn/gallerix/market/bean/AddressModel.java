package cn.gallerix.market.bean;

/**
 * The organisation chosen in AreaActivity (AreaActivity.getAddress): province, city and county
 * (the county's name is the address; province only: the county code is the province's).
 */
public class AddressModel {
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String address;
    private String countyCode;

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }
}
