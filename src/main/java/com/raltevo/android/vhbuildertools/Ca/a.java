package com.raltevo.android.vhbuildertools.Ca;

/**
 * The legacy registration form as typed (RegisterUserDetailsFragment keeps it in its presenter
 * while the screen is away): ID number, email, card number, card expiry and CVV. A value stays
 * null until it is set, and setting null clears it.
 */
public class a {

    private String idNumber;
    private String email;
    private String cardNumber;
    private String cardExpiration;
    private String cvv;

    public String e() {
        return idNumber;
    }

    public void j(String idNumber) {
        this.idNumber = idNumber;
    }

    public String d() {
        return email;
    }

    public void i(String email) {
        this.email = email;
    }

    public String a() {
        return cardNumber;
    }

    public void f(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String c() {
        return cardExpiration;
    }

    public void h(String cardExpiration) {
        this.cardExpiration = cardExpiration;
    }

    public String b() {
        return cvv;
    }

    public void g(String cvv) {
        this.cvv = cvv;
    }
}
