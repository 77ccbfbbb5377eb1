// Local chain stub: the ABIs of the contracts the app calls, written from the action data and table rows the
// app builds and reads (token contracts, eosio, freetx.pcash, the chat, swap, cash, zero-risk, flats, settings).
package online.landanor.stubs;

import com.google.gson.JsonObject;
import online.landanor.stubs.abieos.AbiCodec;

public final class Abis {
    private Abis() {}

    static final String TOKEN_STRUCTS =
        "account: balance asset;"
            + "currency_stats: supply asset, max_supply asset, issuer name;"
            + "create: issuer name, maximum_supply asset;"
            + "transfer: from name, to name, quantity asset, memo string;"
            + "open: owner name, symbol symbol, ram_payer name;"
            + "close: owner name, symbol symbol;"
            + "issue: to name, quantity asset, memo string;"
            + "retire: quantity asset, memo string;"
            + "signup: owner name;"
            + "inheritor: inheritor name, share asset;"
            + "inheritance: user_name name, inheritance_date time_point_sec, inactive_period uint32, inheritors inheritor[];"
            + "updinhdate: owner name, inactive_period uint32;"
            + "updtokeninhs: owner name, inheritors inheritor[];"
            + "dstrinh: initiator name, inheritance_owner name, token symbol_code;"
            + "notify: to name, quantity asset, action_type string, memo string;";
    static final String TOKEN_ACTIONS = "create,transfer,open,close,issue,retire,signup,updinhdate,updtokeninhs,dstrinh,notify";
    static final String TOKEN_TABLES = "accounts:account,stat:currency_stats,inheritance:inheritance";

    public static JsonObject token() {
        return AbiCodec.compact(TOKEN_STRUCTS, TOKEN_ACTIONS, TOKEN_TABLES, "");
    }

    public static JsonObject eosio() {
        // The system contract on a real EOSIO chain declares many more actions and tables, among
        // them voting, producer registration and REX. This ABI has only the eight actions and four
        // tables listed.
        return AbiCodec.compact(
            "permission_level: actor name, permission name;"
                + "key_weight: key public_key, weight uint16;"
                + "permission_level_weight: permission permission_level, weight uint16;"
                + "wait_weight: wait_sec uint32, weight uint16;"
                + "authority: threshold uint32, keys key_weight[], accounts permission_level_weight[], waits wait_weight[];"
                + "newaccount: creator name, name name, owner authority, active authority;"
                + "updateauth: account name, permission name, parent name, auth authority;"
                + "delegatebw: from name, receiver name, stake_net_quantity asset, stake_cpu_quantity asset, transfer bool;"
                + "undelegatebw: from name, receiver name, unstake_net_quantity asset, unstake_cpu_quantity asset;"
                + "refund: owner name;"
                + "buyrambytes: payer name, receiver name, bytes uint32;"
                + "buyram: payer name, receiver name, quant asset;"
                + "sellram: account name, bytes int64;"
                + "delegated_bandwidth: from name, to name, net_weight asset, cpu_weight asset;"
                + "user_resources: owner name, net_weight asset, cpu_weight asset, ram_bytes int64;"
                + "refund_request: owner name, request_time time_point_sec, net_amount asset, cpu_amount asset;"
                + "connector: balance asset, weight float64;"
                + "exchange_state: supply asset, base connector, quote connector",
            "newaccount,updateauth,delegatebw,undelegatebw,refund,buyrambytes,buyram,sellram",
            "delband:delegated_bandwidth,userres:user_resources,refunds:refund_request,rammarket:exchange_state", "");
    }

    public static JsonObject freeCpu() {
        return AbiCodec.compact("freecpu: ", "freecpu", "", "");
    }

    public static JsonObject chat() {
        return AbiCodec.compact("senddm: from name, to name, iv string, ephem_key string, cipher_text string, mac string",
            "senddm", "", "");
    }

    public static JsonObject swap() {
        return AbiCodec.compact(TOKEN_STRUCTS
                + "extended_symbol: sym symbol, contract name;"
                + "createpool: creator name, token1 extended_symbol, token2 extended_symbol;"
                + "deposit: owner name, pool_id uint64;"
                + "withdraw: owner name, lq_tokens asset;"
                + "dellimord: owner name, pool_id uint64, order_id uint64, sell_symb symbol_code;"
                + "lqdetails: owner name, pool_id uint64, token1 extended_asset, token2 extended_asset, lqtoken asset;"
                + "pool: id uint64, code symbol_code, token1 extended_asset, token2 extended_asset, pool_fee uint64,"
                + " platform_fee uint64, fee_receiver name, create_time time_point_sec, last_update_time time_point_sec;"
                + "limorder: id uint64, ord_id uint64, pool_id uint64, owner name, create_date time_point_sec,"
                + " sell_token extended_asset, buy_token extended_asset, sell_token_initial extended_asset,"
                + " buy_token_initial extended_asset, price float64;"
                + "volume: volume extended_asset",
            TOKEN_ACTIONS + ",createpool,deposit,withdraw,dellimord,addlqdetails:lqdetails,rmvlqdetails:lqdetails",
            TOKEN_TABLES + ",pools:pool,limorders:limorder,volumes:volume", "");
    }

    public static JsonObject cash() {
        return AbiCodec.compact(TOKEN_STRUCTS
                + "deposit: owner name;"
                + "swapback: user name, cash asset, id uint64;"
                + "dstrinhdep: initiator name, inheritance_owner name, cash symbol_code, id uint64;"
                + "cash_deposit: id uint64, owner name, mlnk_in asset, token_in asset, token_out asset, creation_date time_point_sec;"
                + "extended_symbol: sym symbol, contract name;"
                + "package: cash asset, backed_token extended_symbol;"
                + "swap_rule: income extended_asset",
            TOKEN_ACTIONS + ",deposit,swapback,dstrinhdep",
            TOKEN_TABLES + ",deposits:cash_deposit,packages:package,swap1:swap_rule", "");
    }

    public static JsonObject zeroRisk() {
        return AbiCodec.compact(
            "withdraw: id uint64, token asset, user name;"
                + "tokendep: id uint64, token_in asset, owner name",
            "withdraw", "tokendeps:tokendep", "");
    }

    public static JsonObject flats() {
        return AbiCodec.compact(TOKEN_STRUCTS
                + "appbuyer: id uint64, token symbol_code;"
                + "appproposal: id uint64, approver name, symbol symbol;"
                + "flatissue: id uint64, to name, quantity asset, memo string;"
                + "approve: user name, status uint8;"
                + "proposal: id uint64, link string, area string, receiver name, tenant_approve approve?, owner_approve approve?",
            "create,transfer,open,close,retire,appbuyer,appproposal,issue:flatissue",
            TOKEN_TABLES + ",proposals:proposal", "");
    }

    public static JsonObject settings() {
        return AbiCodec.compact(
            "build: min_version_build string;"
                + "token: symbol string, precision uint8, contract name",
            "", "build:build,token:token", "");
    }

    public static JsonObject p2p() {
        return AbiCodec.compact(TOKEN_STRUCTS + "swap_rule: income extended_asset", TOKEN_ACTIONS,
            TOKEN_TABLES + ",swap:swap_rule", "");
    }
}
