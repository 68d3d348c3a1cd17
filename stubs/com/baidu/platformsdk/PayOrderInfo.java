// Stand-in for Baidu's pay order: keeps what the game sets, for the pay log.
package com.baidu.platformsdk;

public class PayOrderInfo {
    private String cooperatorOrderSerial;
    private String productName;
    private long totalPriceCent;
    private int ratio;
    private String extInfo;

    public void setCooperatorOrderSerial(String serial) { cooperatorOrderSerial = serial; }

    public void setProductName(String name) { productName = name; }

    public void setTotalPriceCent(long cents) { totalPriceCent = cents; }

    public void setRatio(int ratio) { this.ratio = ratio; }

    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }

    @Override
    public String toString() {
        return "serial=" + cooperatorOrderSerial + " name=" + productName + " cents=" + totalPriceCent
                + " ratio=" + ratio + " ext=" + extInfo;
    }
}
