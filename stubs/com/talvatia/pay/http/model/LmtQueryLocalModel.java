// Stand-in for the Fuiou payment SDK (com.talvatia.pay) LmtQueryLocalModel: one bank's card limits.
package com.talvatia.pay.http.model;

import java.io.Serializable;

public class LmtQueryLocalModel implements Serializable {
    private final String bankCode;
    private final String bankName;
    private final String limitText;
    private final String cardType;

    public LmtQueryLocalModel(String bankCode, String bankName, String limitText, String cardType) {
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.limitText = limitText;
        this.cardType = cardType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getLimitText() {
        return limitText;
    }

    public String getCardType() {
        return cardType;
    }
}
