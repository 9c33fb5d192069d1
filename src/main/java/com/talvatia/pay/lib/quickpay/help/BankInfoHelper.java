/*
 * Resolves a bank institution code to a bank display name, and from that name picks an agreement
 * title, an agreement asset file name and drawable resources; it also supplies fixed tables of
 * card limits, card-type labels, asset text reading and card-number masking. The usual path is
 * insCd → getSixDigitBankCode, which keeps at most the first six characters, → getBankName, which
 * looks that code up in the static BANK_NAMES_BY_CODE table filled once when the class loads, → a
 * switch on the exact name string. The only shared state is that table. Every public method is
 * static, and none of them needs to be called before another.
 */
package com.talvatia.pay.lib.quickpay.help;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.LmtQueryLocalModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class BankInfoHelper {
    /**
     * Codes are compared with the output of getSixDigitBankCode, so each must be exactly six
     * characters. Names are compared with exact string equality in the switch statements, so
     * changing a spelling here sends that bank to the default branch of every switch that uses it.
     */
    private static final String ABC_CODE = "080103";
    private static final String ABC_FULL_NAME = "中国农业银行";
    private static final String ABC_NAME = "农业银行";
    private static final String ASSET_BASE_URL = "file:////android_asset/fyquickpay/";
    private static final String BEIJING_CODE = "080403";
    private static final String BEIJING_NAME = "北京银行";
    private static final String BOC_CODE = "080104";
    private static final String BOC_FULL_NAME = "中国银行";
    private static final String BOHAI_CODE = "080317";
    private static final String BOHAI_NAME = "渤海银行";
    /**
     * Card-type codes used in the limit tables and in getCardTypeName; "01" is debit and "02" is
     * credit.
     */
    private static final String CARD_TYPE_CREDIT = "02";
    private static final String CARD_TYPE_DEBIT = "01";
    private static final String CBC_CODE = "080105";
    private static final String CBC_FULL_NAME = "中国建设银行";
    private static final String CBC_NAME = "建设银行";
    private static final String CEB_CODE = "080303";
    private static final String CEB_NAME = "中国光大银行";
    private static final String CIB_CODE = "080309";
    private static final String CIB_NAME = "兴业银行";
    private static final String CITIC_CODE = "080302";
    private static final String CITIC_NAME = "中信银行";
    private static final String CMB_CODE = "080308";
    private static final String CMB_NAME = "招商银行";
    private static final String COMM_BANK_CODE = "080301";
    private static final String COMM_BANK_NAME_PREFIX = "交通银行";
    private static final String GUANGFA_CODE = "080306";
    private static final String GUANGFA_NAME = "广发银行";
    private static final String HENGFENG_CODE = "080315";
    private static final String HENGFENG_NAME = "恒丰银行";
    private static final String HUAXIA_CODE = "080304";
    private static final String HUAXIA_NAME = "华夏银行";
    private static final String ICBC_CODE = "080102";
    private static final String ICBC_FULL_NAME = "中国工商银行";
    private static final String MINSHENG_CODE = "080305";
    private static final String MINSHENG_NAME = "中国民生银行";
    private static final String PINGAN_CODE = "080410";
    private static final String PINGAN_NAME = "平安银行";
    private static final String POSTAL_BANK_CODE = "080100";
    private static final String POSTAL_BANK_NAME = "邮储银行";
    private static final String POSTAL_FULL_NAME = "中国邮政储蓄银行";
    private static final String POSTAL_SHORT_NAME = "中国邮政";
    private static final String PUFA_NAME = "浦发银行";
    private static final String SHANGHAI_CODE = "080401";
    private static final String SHANGHAI_NAME = "上海银行";
    private static final String SPDB_CODE = "080310";
    private static final String SPDB_NAME = "上海浦东发展银行";
    /**
     * Maps each six-digit bank code to the display name returned by getBankName. The static block
     * below fills it with 19 entries, and no shown method writes to it after that.
     */
    private static Map<String, String> BANK_NAMES_BY_CODE = new HashMap<>();

    static {
        BANK_NAMES_BY_CODE.put(POSTAL_BANK_CODE, POSTAL_FULL_NAME);
        BANK_NAMES_BY_CODE.put(ICBC_CODE, ICBC_FULL_NAME);
        BANK_NAMES_BY_CODE.put(ABC_CODE, ABC_FULL_NAME);
        BANK_NAMES_BY_CODE.put(BOC_CODE, BOC_FULL_NAME);
        BANK_NAMES_BY_CODE.put(CBC_CODE, CBC_FULL_NAME);
        BANK_NAMES_BY_CODE.put(COMM_BANK_CODE, COMM_BANK_NAME_PREFIX);
        BANK_NAMES_BY_CODE.put(CITIC_CODE, CITIC_NAME);
        BANK_NAMES_BY_CODE.put(CEB_CODE, CEB_NAME);
        BANK_NAMES_BY_CODE.put(HUAXIA_CODE, HUAXIA_NAME);
        BANK_NAMES_BY_CODE.put(MINSHENG_CODE, MINSHENG_NAME);
        BANK_NAMES_BY_CODE.put(GUANGFA_CODE, GUANGFA_NAME);
        BANK_NAMES_BY_CODE.put(CMB_CODE, CMB_NAME);
        BANK_NAMES_BY_CODE.put(CIB_CODE, CIB_NAME);
        BANK_NAMES_BY_CODE.put(SPDB_CODE, SPDB_NAME);
        BANK_NAMES_BY_CODE.put(HENGFENG_CODE, HENGFENG_NAME);
        BANK_NAMES_BY_CODE.put(SHANGHAI_CODE, SHANGHAI_NAME);
        BANK_NAMES_BY_CODE.put(BEIJING_CODE, BEIJING_NAME);
        BANK_NAMES_BY_CODE.put(PINGAN_CODE, PINGAN_NAME);
        BANK_NAMES_BY_CODE.put(BOHAI_CODE, BOHAI_NAME);
    }

    /**
     * Uses the same resolved name as getAgreementFileName and covers the same ten names, so a bank
     * has a non-empty title exactly when it has an agreement file; keep both switches in step when
     * adding a bank. Unknown names give "".
     */
    public static String getAgreementTitle(String insCd, boolean isDirectPay, String cName) {
        String name = getBankName(insCd);
        String 协议名称_标题;
        switch (name) {
            case POSTAL_FULL_NAME:
                协议名称_标题 = "《中国邮政储蓄银行借记卡快捷支付业务线上服务协议》";
                break;
            case CITIC_NAME:
            case BOC_FULL_NAME:
            case CMB_NAME:
            case ICBC_FULL_NAME:
            case CBC_FULL_NAME:
                // These five banks share one generic title built from the caller's cName, inserted
                // verbatim. A CMB code with cName "招商银行" therefore yields "《招商银行快捷支付业务线上服务协议》".
                协议名称_标题 = "《" + cName + "快捷支付业务线上服务协议》";
                break;
            case COMM_BANK_NAME_PREFIX:
                协议名称_标题 = "《交通银行借记卡快捷支付服务协议》";
                break;
            case HUAXIA_NAME:
                协议名称_标题 = "《华夏银行快捷支付服务协议》";
                break;
            case MINSHENG_NAME:
                协议名称_标题 = "《中国民生银行借记卡快捷支付业务用户协议》";
                break;
            case SPDB_NAME:
                协议名称_标题 = "《上海浦东发展银行个人网上快捷支付业务客户服务协议》";
                break;
            default:
                协议名称_标题 = "";
                break;
        }
        return 协议名称_标题;
    }

    /**
     * Returns the name of a PDF agreement asset for the resolved bank, or "" when the bank has
     * none. The switch cannot throw on null, because getBankName never returns null.
     */
    public static String getAgreementFileName(String insCd, boolean isDirectPay) {
        String fileName;
        String name = getBankName(insCd);
        // Debug trace of the raw code and the name it resolved to, useful when a bank unexpectedly
        // gets no agreement.
        Log.d("dbg", "insCd:" + insCd + ",name:" + name);
        switch (name) {
            case POSTAL_FULL_NAME:
                fileName = "postal_agreement.pdf";
                break;
            case CITIC_NAME:
                fileName = "citic_credit_agreement.pdf";
                break;
            case BOC_FULL_NAME:
                fileName = "boc_agreement.pdf";
                break;
            case COMM_BANK_NAME_PREFIX:
                fileName = "jiaotongbank_agreement.pdf";
                break;
            case HUAXIA_NAME:
                fileName = "huaxia_agreement.pdf";
                break;
            case CMB_NAME:
                fileName = "cmb_agreement.pdf";
                break;
            case ICBC_FULL_NAME:
                fileName = "icbc_agreement.pdf";
                break;
            case CBC_FULL_NAME:
                fileName = "cbc_agreement.pdf";
                break;
            case MINSHENG_NAME:
                fileName = "minsheng_agreement.pdf";
                break;
            case SPDB_NAME:
                fileName = "pdfzbank_agreement.pdf";
                break;
            default:
                fileName = "";
                break;
        }
        return fileName;
    }

    /**
     * Unlike the other lookups, this takes a display name rather than a code, and for some banks
     * it accepts several spellings, for example ABC_NAME and ABC_FULL_NAME. The name must not be
     * null, because switching on a null String throws NullPointerException.
     */
    public static int getBankBackgroundRes(String name) {
        // Starting value kept for CMB_NAME and for any name not listed below.
        int 银行背景 = R.drawable.pic_bg_zhaoshang;
        switch (name) {
            case POSTAL_FULL_NAME:
            case POSTAL_SHORT_NAME:
            case POSTAL_BANK_NAME:
                银行背景 = R.drawable.pic_bg_youzheng;
                break;
            case CITIC_NAME:
                银行背景 = R.drawable.pic_bg_zhongxin;
                break;
            case BOC_FULL_NAME:
                银行背景 = R.drawable.pic_bg_zhongguo;
                break;
            case COMM_BANK_NAME_PREFIX:
                银行背景 = R.drawable.pic_bg_jiaotong;
                break;
            case CIB_NAME:
                银行背景 = R.drawable.pic_bg_xingye;
                break;
            case ABC_NAME:
            case ABC_FULL_NAME:
                银行背景 = R.drawable.pic_bg_nongye;
                break;
            case BEIJING_NAME:
                银行背景 = R.drawable.pic_bg_beijing;
                break;
            case HUAXIA_NAME:
                银行背景 = R.drawable.pic_bg_huaxia;
                break;
            case GUANGFA_NAME:
                银行背景 = R.drawable.pic_bg_guangfa;
                break;
            case PINGAN_NAME:
                银行背景 = R.drawable.pic_bg_pingan;
                break;
            case CBC_NAME:
            case CBC_FULL_NAME:
                银行背景 = R.drawable.pic_bg_jianshe;
                break;
            case PUFA_NAME:
            case SPDB_NAME:
                银行背景 = R.drawable.pic_bg_pufa;
                break;
            case CEB_NAME:
                银行背景 = R.drawable.pic_bg_guangda;
                break;
            case ICBC_FULL_NAME:
                银行背景 = R.drawable.pic_bg_gongshang;
                break;
            case MINSHENG_NAME:
                银行背景 = R.drawable.pic_bg_minsheng;
                break;
            case CMB_NAME:
            default:
                break;
        }
        return 银行背景;
    }

    /**
     * Every name in BANK_NAMES_BY_CODE, and each of the three pattern fallbacks in getBankName,
     * has its own case here. The default icon is therefore returned only when getBankName falls
     * back to the raw code string.
     */
    public static int getBankIconRes(String insCd) {
        int 银行logo = R.drawable.talvatia_icon_bank_zh;
        String name = getBankName(insCd);
        switch (name) {
            case POSTAL_FULL_NAME:
                银行logo = R.drawable.talvatia_bank_yz;
                break;
            case CITIC_NAME:
                银行logo = R.drawable.talvatia_bank_zx;
                break;
            case BOC_FULL_NAME:
                银行logo = R.drawable.talvatia_bank_zgyh;
                break;
            case SHANGHAI_NAME:
                银行logo = R.drawable.talvatia_bank_sh;
                break;
            case COMM_BANK_NAME_PREFIX:
                银行logo = R.drawable.talvatia_bank_jt;
                break;
            case CIB_NAME:
                银行logo = R.drawable.talvatia_bank_xy;
                break;
            case BEIJING_NAME:
                银行logo = R.drawable.talvatia_bank_bj;
                break;
            case HUAXIA_NAME:
                银行logo = R.drawable.talvatia_bank_hx;
                break;
            case GUANGFA_NAME:
                银行logo = R.drawable.talvatia_bank_gf;
                break;
            case PINGAN_NAME:
                银行logo = R.drawable.talvatia_bank_pa;
                break;
            case HENGFENG_NAME:
                银行logo = R.drawable.talvatia_bank_hf;
                break;
            case CMB_NAME:
                银行logo = R.drawable.talvatia_bank_zs;
                break;
            case BOHAI_NAME:
                银行logo = R.drawable.talvatia_bank_bohai;
                break;
            case ABC_FULL_NAME:
                银行logo = R.drawable.talvatia_bank_zgnyyh;
                break;
            case CEB_NAME:
                银行logo = R.drawable.talvatia_bank_gd;
                break;
            case ICBC_FULL_NAME:
                银行logo = R.drawable.talvatia_bank_zggsyh;
                break;
            case CBC_FULL_NAME:
                银行logo = R.drawable.talvatia_bank_zgjsyh;
                break;
            case MINSHENG_NAME:
                银行logo = R.drawable.talvatia_bank_ms;
                break;
            case SPDB_NAME:
                银行logo = R.drawable.talvatia_bank_pf;
                break;
            default:
                break;
        }
        return 银行logo;
    }

    /**
     * Looks up at most the first six characters of insCd. For example, "08010200001" becomes
     * "080102", which resolves to ICBC_FULL_NAME. Never returns null: a null insCd becomes the
     * string "null", and it comes back unchanged because it matches neither the table nor any
     * pattern.
     */
    public static String getBankName(String insCd) {
        String bankCode = getSixDigitBankCode(insCd);
        String bankName = BANK_NAMES_BY_CODE.get(bankCode);
        // A missing key gives null, which TextUtils.isEmpty treats as empty, so control moves to
        // the fallbacks.
        if (!TextUtils.isEmpty(bankName)) {
            return bankName;
        }
        // Unknown codes fall back to the code itself, with a few branch-code patterns recognised
        String fallbackName = "" + bankCode;
        // The whole six-character code must match, with any digit allowed in the third position.
        // "082100" therefore maps to the postal bank, and "081302" maps to CITIC. Codes shorter
        // than six characters never match and are returned as they are.
        if (matchesPattern("08\\d100", bankCode)) {
            fallbackName = POSTAL_FULL_NAME;
        } else if (matchesPattern("08\\d302", bankCode)) {
            fallbackName = "中信银行";
        } else if (matchesPattern("08\\d304", bankCode)) {
            fallbackName = "华夏银行";
        }
        return fallbackName;
    }

    /**
     * Null or empty input gives "". Codes "01" to "05" give fixed Chinese labels, and any other
     * code is returned unchanged as its own label.
     */
    public static String getCardTypeName(String cardType) {
        if (TextUtils.isEmpty(cardType)) {
            return "";
        }
        String cardTypeName = "" + cardType;
        if (CARD_TYPE_DEBIT.equals(cardType)) {
            return "借记卡";
        }
        if (CARD_TYPE_CREDIT.equals(cardType)) {
            return "信用卡";
        }
        if ("03".equals(cardType)) {
            return "准贷记卡";
        }
        if ("04".equals(cardType)) {
            return "示例卡";
        }
        return "05".equals(cardType) ? "非法卡号" : cardTypeName;
    }

    /**
     * Builds a new list on every call, so callers may change it freely. Each entry passes the bank
     * code, display name, limit text and card type "02". The limit text gives a per-transaction
     * cap, then daily and monthly caps; for example, ICBC reads 3000 per transaction, 20,000 per
     * day and 20,000 per month. An empty string is used where no limit is listed.
     */
    public static List<LmtQueryLocalModel> getCreditLimitList() {
        List<LmtQueryLocalModel> list = new ArrayList<>();
        list.add(new LmtQueryLocalModel(ICBC_CODE, ICBC_FULL_NAME, "3000/笔，2万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(ABC_CODE, ABC_FULL_NAME, "", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(BOC_CODE, BOC_FULL_NAME, "3000/笔，1万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(CBC_CODE, CBC_FULL_NAME, "3000/笔，1万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(POSTAL_BANK_CODE, POSTAL_FULL_NAME, "", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(PINGAN_CODE, PINGAN_NAME, "3000/笔，1万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(CEB_CODE, CEB_NAME, "3000/笔，5000/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(GUANGFA_CODE, GUANGFA_NAME, "3000/笔，1万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(CITIC_CODE, CITIC_NAME, "3000/笔，2万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(CIB_CODE, CIB_NAME, "3000/笔，5000/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(HUAXIA_CODE, HUAXIA_NAME, "3000/笔，1万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(CMB_CODE, CMB_NAME, "3000/笔，1万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(SPDB_CODE, SPDB_NAME, "3000/笔，2万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(COMM_BANK_CODE, COMM_BANK_NAME_PREFIX, "3000/笔，2万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(SHANGHAI_CODE, SHANGHAI_NAME, "3000/笔，2万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(MINSHENG_CODE, MINSHENG_NAME, "3000/笔，2万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(BEIJING_CODE, BEIJING_NAME, "3000/笔，2万/日，2万/月", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(HENGFENG_CODE, HENGFENG_NAME, "", CARD_TYPE_CREDIT));
        list.add(new LmtQueryLocalModel(BOHAI_CODE, BOHAI_NAME, "", CARD_TYPE_CREDIT));
        return list;
    }

    /**
     * Holds the same 19 banks, in the same order, as getCreditLimitList, with card type "01". Some
     * entries list no monthly cap: BOC shows only "1万/笔，1万/日".
     */
    public static List<LmtQueryLocalModel> getDebitLimitList() {
        List<LmtQueryLocalModel> list = new ArrayList<>();
        list.add(new LmtQueryLocalModel(ICBC_CODE, ICBC_FULL_NAME, "1万/笔，5万/日，10万/月", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(ABC_CODE, ABC_FULL_NAME, "", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(BOC_CODE, BOC_FULL_NAME, "1万/笔，1万/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(CBC_CODE, CBC_FULL_NAME, "1万/笔，1万/日，5万/月", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(POSTAL_BANK_CODE, POSTAL_FULL_NAME, "5000/笔，5000/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(PINGAN_CODE, PINGAN_NAME, "5000/笔，5000/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(CEB_CODE, CEB_NAME, "5000/笔，5000/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(GUANGFA_CODE, GUANGFA_NAME, "1万/笔，1万/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(CITIC_CODE, CITIC_NAME, "1万/笔，1万/日，2万/月", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(CIB_CODE, CIB_NAME, "5000/笔，5000/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(HUAXIA_CODE, HUAXIA_NAME, "1万/笔，1万/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(CMB_CODE, CMB_NAME, "5000/笔，5000/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(SPDB_CODE, SPDB_NAME, "2万/笔，2万/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(COMM_BANK_CODE, COMM_BANK_NAME_PREFIX, "", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(SHANGHAI_CODE, SHANGHAI_NAME, "5万/笔，5万/日，100万/月", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(MINSHENG_CODE, MINSHENG_NAME, "2万/笔，2万/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(BEIJING_CODE, BEIJING_NAME, "5000/笔，5000/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(HENGFENG_CODE, HENGFENG_NAME, "2万/笔，2万/日", CARD_TYPE_DEBIT));
        list.add(new LmtQueryLocalModel(BOHAI_CODE, BOHAI_NAME, "5万/笔，5万/日，100万/月", CARD_TYPE_DEBIT));
        return list;
    }

    /**
     * Reads an asset from the application's assets by relative path and returns its whole content
     * as one string. Any failure, such as a missing file, is logged and reported as "", so callers
     * cannot tell a failed read from an empty file.
     */
    public static String readAssetText(Context context, String filePath) {
        try {
            // 获取Assets资源管理器
            AssetManager assetManager = context.getResources().getAssets();
            // 逐行读取文件内容并拼接
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                    assetManager.open(filePath)))) {
                String line = "";
                String result = "";
                // readLine strips line terminators and the loop adds none back, so lines run
                // together; for example, "a\nb" is returned as "ab". Bytes are decoded with the
                // platform default charset.
                while ((line = bufferedReader.readLine()) != null)
                    result += line;

                return result;
            }
        } catch (Exception e) { // 读取失败时返回空字符串
            // Catches any Exception, so a null context or a null path also ends here and returns
            // "".
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Fixed asset names, meant to be resolved against the same assets folder as the agreement
     * files.
     */
    public static String getPaymentPdfName() {
        return "payment.pdf";
    }

    public static String getInstallAgreementFileName() {
        return "fy_install_agreement.pdf";
    }

    /**
     * Truncates to the first six characters and leaves shorter strings unchanged. Concatenating
     * with "" turns null into "null" rather than throwing.
     */
    public static String getSixDigitBankCode(String bankCode) {
        String sixDigitCode = "" + bankCode;
        if (sixDigitCode.length() > 6) {
            return sixDigitCode.substring(0, 6);
        }
        return sixDigitCode;
    }

    /**
     * Compares only the six-character prefix, so any longer insCd starting with the CMB code
     * counts as CMB.
     */
    public static boolean isCmbBank(String insCd) {
        if (CMB_CODE.equals(getSixDigitBankCode(insCd))) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the first nFirstVisible and last nLastVisible characters of the trimmed number and
     * always inserts exactly four asterisks, whatever the number of hidden digits. For example,
     * (6, 4, "6222021234567890") gives "622202****7890". Each count must lie between 0 and the
     * trimmed length, otherwise substring throws StringIndexOutOfBoundsException. A null number
     * throws NullPointerException.
     */
    public static String maskCardNumber(int nFirstVisible, int nLastVisible, String inputCardNo) {
        String cardNo = inputCardNo.trim();
        return cardNo.substring(0, nFirstVisible) + "****" + cardNo.substring(cardNo.length() - nLastVisible);
    }

    /**
     * Compiles the pattern on each call and uses matches(), which requires the whole input to
     * match rather than just a part of it.
     */
    private static boolean matchesPattern(String pattern, String input) {
        return Pattern.compile(pattern).matcher(input).matches();
    }
}
