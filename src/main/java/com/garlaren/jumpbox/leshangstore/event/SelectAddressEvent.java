/*
 * Carries either a chosen address (name, phone, text, address id and product id) or only a closeMe
 * flag, depending on which constructor built it.
 */
package com.garlaren.jumpbox.leshangstore.event;

/*
选择了新的地址
 */
public class SelectAddressEvent {
    public String name;
    public String phone;
    public String address;
    public String addressId;
    public String productId;
    public boolean closeMe = false;

    /**
     * In this form closeMe keeps its default of false.
     */
    public SelectAddressEvent(String name, String phone, String address, String addressId, String productId) {
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.addressId = addressId;
        this.productId = productId;
    }

    /**
     * This form sets only closeMe, and all five address fields stay null.
     */
    public SelectAddressEvent(boolean closeMe) {
        this.closeMe = closeMe;
    }
}
