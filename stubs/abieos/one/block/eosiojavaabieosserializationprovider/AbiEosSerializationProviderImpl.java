// Stand-in for the abieos serialization provider of eosio-java (whose native library does not load on the JVM):
// the same class and interface, doing the work with the JVM codec online.landanor.stubs.abieos.AbiCodec.
package one.block.eosiojavaabieosserializationprovider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import one.block.eosiojava.error.serializationProvider.DeserializeAbiError;
import one.block.eosiojava.error.serializationProvider.DeserializeError;
import one.block.eosiojava.error.serializationProvider.DeserializePackedTransactionError;
import one.block.eosiojava.error.serializationProvider.DeserializeTransactionError;
import one.block.eosiojava.error.serializationProvider.SerializationProviderError;
import one.block.eosiojava.error.serializationProvider.SerializeAbiError;
import one.block.eosiojava.error.serializationProvider.SerializeError;
import one.block.eosiojava.error.serializationProvider.SerializePackedTransactionError;
import one.block.eosiojava.error.serializationProvider.SerializeTransactionError;
import one.block.eosiojava.interfaces.ISerializationProvider;
import one.block.eosiojava.models.AbiEosSerializationObject;
import online.landanor.stubs.abieos.AbiCodec;

public class AbiEosSerializationProviderImpl implements ISerializationProvider {

    /**
     * The constructor is empty in this stub. No native library is loaded and no context is opened,
     * so it never throws. The library's constructor creates an abieos context and throws
     * SerializationProviderError when it cannot.
     */
    public AbiEosSerializationProviderImpl() throws SerializationProviderError {
    }

    /**
     * Does nothing here, because no native context exists. The library's version frees the abieos
     * context it opened.
     */
    public void destroyContext() {
    }

    private static String typeOf(AbiEosSerializationObject o, AbiCodec codec) {
        return o.getType() != null && !o.getType().isEmpty() ? o.getType() : codec.actionType(o.getName());
    }

    @Override
    public void serialize(AbiEosSerializationObject o) throws SerializeError {
        try {
            AbiCodec codec = AbiCodec.of(o.getAbi());
            o.setHex(AbiCodec.hex(codec.pack(typeOf(o, codec), JsonParser.parseString(o.getJson()))));
        } catch (RuntimeException e) {
            throw new SerializeError(e.getMessage(), e);
        }
    }

    @Override
    public void deserialize(AbiEosSerializationObject o) throws DeserializeError {
        try {
            AbiCodec codec = AbiCodec.of(o.getAbi());
            o.setJson(AbiCodec.GSON.toJson(codec.unpack(typeOf(o, codec), AbiCodec.hex(o.getHex()))));
        } catch (RuntimeException e) {
            throw new DeserializeError(e.getMessage(), e);
        }
    }

    @Override
    public String serializeTransaction(String json) throws SerializeTransactionError {
        try {
            return AbiCodec.hex(AbiCodec.TRANSACTION.pack("transaction", json));
        } catch (RuntimeException e) {
            throw new SerializeTransactionError(e.getMessage(), e);
        }
    }

    @Override
    public String deserializeTransaction(String hex) throws DeserializeTransactionError {
        try {
            return AbiCodec.GSON.toJson(AbiCodec.TRANSACTION.unpack("transaction", AbiCodec.hex(hex)));
        } catch (RuntimeException e) {
            throw new DeserializeTransactionError(e.getMessage(), e);
        }
    }

    @Override
    public String serializeAbi(String json) throws SerializeAbiError {
        try {
            return AbiCodec.hex(AbiCodec.abiToBin(json));
        } catch (RuntimeException e) {
            throw new SerializeAbiError(e.getMessage(), e);
        }
    }

    @Override
    public String deserializeAbi(String hex) throws DeserializeAbiError {
        try {
            return AbiCodec.binToAbi(AbiCodec.hex(hex));
        } catch (RuntimeException e) {
            throw new DeserializeAbiError(e.getMessage(), e);
        }
    }

    @Override
    public String serializePackedTransaction(String json) throws SerializePackedTransactionError {
        try {
            JsonObject packed = JsonParser.parseString(json).getAsJsonObject();
            JsonElement trx = packed.get("packed_trx");
            if (trx != null && trx.isJsonObject()) {
                packed.addProperty("packed_trx", AbiCodec.hex(AbiCodec.TRANSACTION.pack("transaction", trx)));
            }
            JsonElement compression = packed.get("compression");
            if (compression != null && compression.isJsonPrimitive() && !compression.getAsJsonPrimitive().isNumber()) {
                packed.addProperty("compression", "zlib".equals(compression.getAsString()) ? 1 : 0);
            }
            return AbiCodec.hex(AbiCodec.TRANSACTION.pack("packed_transaction", packed));
        } catch (RuntimeException e) {
            throw new SerializePackedTransactionError(e.getMessage(), e);
        }
    }

    @Override
    public String deserializePackedTransaction(String hex) throws DeserializePackedTransactionError {
        try {
            return AbiCodec.GSON.toJson(AbiCodec.TRANSACTION.unpack("packed_transaction", AbiCodec.hex(hex)));
        } catch (RuntimeException e) {
            throw new DeserializePackedTransactionError(e.getMessage(), e);
        }
    }
}
