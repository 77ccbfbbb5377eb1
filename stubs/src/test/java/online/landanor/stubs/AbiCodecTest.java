package online.landanor.stubs;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import one.block.eosiojava.models.AbiEosSerializationObject;
import one.block.eosiojavaabieosserializationprovider.AbiEosSerializationProviderImpl;
import online.landanor.stubs.abieos.AbiCodec;
import org.junit.Test;

public class AbiCodecTest {
    @Test
    public void packsAnActionAndUnpacksItBackUnchanged() throws Exception {
        AbiEosSerializationProviderImpl provider = new AbiEosSerializationProviderImpl();
        String abi = provider.deserializeAbi(AbiCodec.hex(AbiCodec.abiToBin(Abis.eosio().toString())));
        String json = "{\"account\":\"alice\",\"permission\":\"active\",\"parent\":\"owner\",\"auth\":{\"threshold\":1,"
            + "\"keys\":[{\"key\":\"" + Keys.publicKey(Keys.newPrivateKey()) + "\",\"weight\":1}],\"accounts\":[],\"waits\":[]}}";
        AbiEosSerializationObject packed = new AbiEosSerializationObject("eosio", "updateauth", null, abi);
        packed.setJson(json);
        provider.serialize(packed);
        AbiEosSerializationObject unpacked = new AbiEosSerializationObject("eosio", "updateauth", null, abi);
        unpacked.setHex(packed.getHex());
        provider.deserialize(unpacked);
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(unpacked.getJson()));
        assertEquals("0000000000855C34", packed.getHex().substring(0, 16));
    }
}
