/*
 * Plain holder for one member status update: a beneficiary id, agent, MAC and session values, two
 * duareSarkar ids, and an int status, each set through its own setter before the object is used.
 */
package com.bralavo.wbekyc.models;

public class MemberStatusUpdateReqModel {

    /**
     * Boxed Long, so it stays null until set, and a caller that unboxes getBeneficiaryId() to long
     * before then gets a NullPointerException. MemberModel keeps its beneficiaryId as a String, so
     * copying it here needs Long.valueOf, which throws NumberFormatException on non-numeric text.
     */
    private Long BeneficiaryId;
    private String AgentId;
    private String MacId;
    private String SessionId;
    /**
     * Primitive int, so an unset status reads 0 rather than null.
     */
    private int Status;
    private String duareSarkarAgentId;
    private String beneficiaryDuareSarkarId;

    public Long getBeneficiaryId() {
        return BeneficiaryId;
    }

    public void setBeneficiaryId(Long beneficiaryId) {
        this.BeneficiaryId = beneficiaryId;
    }

    public String getAgentId() {
        return AgentId;
    }

    public void setAgentId(String agentId) {
        this.AgentId = agentId;
    }

    public String getMacId() {
        return MacId;
    }

    public void setMacId(String macId) {
        this.MacId = macId;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        this.SessionId = sessionId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public String getDuareSarkarAgentId() {
        return duareSarkarAgentId;
    }

    public void setDuareSarkarAgentId(String duareSarkarAgentId) {
        this.duareSarkarAgentId = duareSarkarAgentId;
    }

    public String getBeneficiaryDuareSarkarId() {
        return beneficiaryDuareSarkarId;
    }

    public void setBeneficiaryDuareSarkarId(String beneficiaryDuareSarkarId) {
        this.beneficiaryDuareSarkarId = beneficiaryDuareSarkarId;
    }
}
