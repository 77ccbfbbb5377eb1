/*
 * Holds an action's data as packed hex, unpacked JSON text, or both. Only the packed form can be
 * replaced later, through setData. isPacked reports whether that form is set.
 */
package online.landanor.app.util.esr.models;

/**
 * Action data as packed hex, as unpacked JSON, or both.
 */
public class ActionData {

    private String packedData;
    private final String unPacketJson;

    public ActionData(String packedData, String unPacketJson) {
        this.packedData = packedData;
        this.unPacketJson = unPacketJson;
    }

    public String getPackedData() {
        return packedData;
    }

    public String getUnPacketJson() {
        return unPacketJson;
    }

    public boolean isPacked() {
        return packedData != null;
    }

    public void setData(String hex) {
        packedData = hex;
    }

    public String toJSON() {
        return unPacketJson;
    }
}
