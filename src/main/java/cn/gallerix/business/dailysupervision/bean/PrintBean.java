/*
 * Carries the values for one printed form: a list of remarks, a review result string and 53
 * numbered string slots, S1 to S53, each private and reachable only through its own getter and
 * setter. Nothing here computes or checks anything. Every field starts as null and keeps whatever
 * the last setter call put there, so the code that fills the bean decides what each slot holds,
 * and the printing side reads the slots back by name.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.util.List;

public class PrintBean {
    /**
     * Held by reference: setRemarks stores the caller's list object and getRemarks hands that same
     * object back, so adding to or clearing the returned list changes what this bean carries; if
     * setRemarks was never called, the getter returns null, not an empty list.
     */
    private List<String> remarks;//问题
    /**
     * Free text with no format check; it stays null until setReviewresult runs.
     */
    private String reviewresult;
    /**
     * S1 to S53 are independent strings with no link between slots; because each field name starts
     * with a capital S, code that reads fields directly sees names such as S1, while tools that
     * follow the JavaBeans getter convention derive the property name s1 from getS1, so a mapping
     * keyed on one spelling will not match the other.
     */
    private String S1;

    private String S2;

    private String S3;

    private String S4;

    private String S5;

    private String S6;

    private String S7;

    private String S8;

    private String S9;

    private String S10;

    private String S11;

    private String S12;

    private String S13;

    private String S14;

    private String S15;

    private String S16;

    private String S17;

    private String S18;

    private String S19;

    private String S20;

    private String S21;

    private String S22;

    private String S23;

    private String S24;

    private String S25;

    private String S26;

    private String S27;

    private String S28;

    private String S29;

    private String S30;

    private String S31;

    private String S32;

    private String S33;

    private String S34;

    private String S35;

    private String S36;

    private String S37;

    private String S38;

    private String S39;

    private String S40;

    private String S41;

    private String S42;

    private String S43;

    private String S44;

    private String S45;

    private String S46;

    private String S47;

    private String S48;

    private String S49;

    private String S50;

    private String S51;

    private String S52;

    private String S53;

    /**
     * The accessors are grouped as all getters, then all setters, and inside each group they
     * follow the string order of the names rather than numeric order.
     */
    public List<String> getRemarks() {
        return remarks;
    }

    public String getReviewresult() {
        return reviewresult;
    }

    /**
     * In that string order getS1 is followed by getS10 to getS19, then getS2, getS20 to getS29,
     * getS3 and so on, so getS6 to getS9 sit at the very end, after getS53.
     */
    public String getS1() {
        return S1;
    }

    public String getS10() {
        return S10;
    }

    public String getS11() {
        return S11;
    }

    public String getS12() {
        return S12;
    }

    public String getS13() {
        return S13;
    }

    public String getS14() {
        return S14;
    }

    public String getS15() {
        return S15;
    }

    public String getS16() {
        return S16;
    }

    public String getS17() {
        return S17;
    }

    public String getS18() {
        return S18;
    }

    public String getS19() {
        return S19;
    }

    /**
     * getS2 comes here, after getS19, because "S2" sorts after "S19" when compared as text.
     */
    public String getS2() {
        return S2;
    }

    public String getS20() {
        return S20;
    }

    public String getS21() {
        return S21;
    }

    public String getS22() {
        return S22;
    }

    public String getS23() {
        return S23;
    }

    public String getS24() {
        return S24;
    }

    public String getS25() {
        return S25;
    }

    public String getS26() {
        return S26;
    }

    public String getS27() {
        return S27;
    }

    public String getS28() {
        return S28;
    }

    public String getS29() {
        return S29;
    }

    public String getS3() {
        return S3;
    }

    public String getS30() {
        return S30;
    }

    public String getS31() {
        return S31;
    }

    public String getS32() {
        return S32;
    }

    public String getS33() {
        return S33;
    }

    public String getS34() {
        return S34;
    }

    public String getS35() {
        return S35;
    }

    public String getS36() {
        return S36;
    }

    public String getS37() {
        return S37;
    }

    public String getS38() {
        return S38;
    }

    public String getS39() {
        return S39;
    }

    public String getS4() {
        return S4;
    }

    public String getS40() {
        return S40;
    }

    public String getS41() {
        return S41;
    }

    public String getS42() {
        return S42;
    }

    public String getS43() {
        return S43;
    }

    public String getS44() {
        return S44;
    }

    public String getS45() {
        return S45;
    }

    public String getS46() {
        return S46;
    }

    public String getS47() {
        return S47;
    }

    public String getS48() {
        return S48;
    }

    public String getS49() {
        return S49;
    }

    public String getS5() {
        return S5;
    }

    public String getS50() {
        return S50;
    }

    public String getS51() {
        return S51;
    }

    public String getS52() {
        return S52;
    }

    public String getS53() {
        return S53;
    }

    public String getS6() {
        return S6;
    }

    public String getS7() {
        return S7;
    }

    public String getS8() {
        return S8;
    }

    public String getS9() {
        return S9;
    }

    /**
     * Setters only assign: they accept null and empty strings alike, keep no history, and a second
     * call for the same slot replaces the first value.
     */
    public void setRemarks(List<String> remarks) {
        this.remarks = remarks;
    }

    public void setReviewresult(String reviewresult) {
        this.reviewresult = reviewresult;
    }

    /**
     * Setter order mirrors the getters, so setS2 follows setS19 and setS6 to setS9 follow setS53.
     */
    public void setS1(String s1) {
        this.S1 = s1;
    }

    public void setS10(String s10) {
        this.S10 = s10;
    }

    public void setS11(String s11) {
        this.S11 = s11;
    }

    public void setS12(String s12) {
        this.S12 = s12;
    }

    public void setS13(String s13) {
        this.S13 = s13;
    }

    public void setS14(String s14) {
        this.S14 = s14;
    }

    public void setS15(String s15) {
        this.S15 = s15;
    }

    public void setS16(String s16) {
        this.S16 = s16;
    }

    public void setS17(String s17) {
        this.S17 = s17;
    }

    public void setS18(String s18) {
        this.S18 = s18;
    }

    public void setS19(String s19) {
        this.S19 = s19;
    }

    public void setS2(String s2) {
        this.S2 = s2;
    }

    public void setS20(String s20) {
        this.S20 = s20;
    }

    public void setS21(String s21) {
        this.S21 = s21;
    }

    public void setS22(String s22) {
        this.S22 = s22;
    }

    public void setS23(String s23) {
        this.S23 = s23;
    }

    public void setS24(String s24) {
        this.S24 = s24;
    }

    public void setS25(String s25) {
        this.S25 = s25;
    }

    public void setS26(String s26) {
        this.S26 = s26;
    }

    public void setS27(String s27) {
        this.S27 = s27;
    }

    public void setS28(String s28) {
        this.S28 = s28;
    }

    public void setS29(String s29) {
        this.S29 = s29;
    }

    public void setS3(String s3) {
        this.S3 = s3;
    }

    public void setS30(String s30) {
        this.S30 = s30;
    }

    public void setS31(String s31) {
        this.S31 = s31;
    }

    public void setS32(String s32) {
        this.S32 = s32;
    }

    public void setS33(String s33) {
        this.S33 = s33;
    }

    public void setS34(String s34) {
        this.S34 = s34;
    }

    public void setS35(String s35) {
        this.S35 = s35;
    }

    public void setS36(String s36) {
        this.S36 = s36;
    }

    public void setS37(String s37) {
        this.S37 = s37;
    }

    public void setS38(String s38) {
        this.S38 = s38;
    }

    public void setS39(String s39) {
        this.S39 = s39;
    }

    public void setS4(String s4) {
        this.S4 = s4;
    }

    public void setS40(String s40) {
        this.S40 = s40;
    }

    public void setS41(String s41) {
        this.S41 = s41;
    }

    public void setS42(String s42) {
        this.S42 = s42;
    }

    public void setS43(String s43) {
        this.S43 = s43;
    }

    public void setS44(String s44) {
        this.S44 = s44;
    }

    public void setS45(String s45) {
        this.S45 = s45;
    }

    public void setS46(String s46) {
        this.S46 = s46;
    }

    public void setS47(String s47) {
        this.S47 = s47;
    }

    public void setS48(String s48) {
        this.S48 = s48;
    }

    public void setS49(String s49) {
        this.S49 = s49;
    }

    public void setS5(String s5) {
        this.S5 = s5;
    }

    public void setS50(String s50) {
        this.S50 = s50;
    }

    public void setS51(String s51) {
        this.S51 = s51;
    }

    public void setS52(String s52) {
        this.S52 = s52;
    }

    public void setS53(String s53) {
        this.S53 = s53;
    }

    public void setS6(String s6) {
        this.S6 = s6;
    }

    public void setS7(String s7) {
        this.S7 = s7;
    }

    public void setS8(String s8) {
        this.S8 = s8;
    }

    /**
     * setS9 is the last member; the class has only the implicit no-argument constructor and no
     * equals or hashCode, so two beans holding the same values are still unequal under equals.
     */
    public void setS9(String s9) {
        this.S9 = s9;
    }
}
