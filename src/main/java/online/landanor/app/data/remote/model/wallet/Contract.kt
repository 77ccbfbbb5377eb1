/*
 * Models wallet contracts as a closed hierarchy: sixteen data-less singleton objects plus OTHER,
 * which holds any contract name outside that set. Every kind can be passed through an Android
 * Parcel. The base class's writeToParcel writes the payload, and each subclass's static CREATOR
 * reads it back. A singleton writes a placeholder int and reading it returns the same object,
 * while OTHER round-trips its name string. For each kind, the write and the read must consume the
 * same values in the same order, or later reads from the parcel go wrong.
 */
package online.landanor.app.data.remote.model.wallet

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * Because the class is sealed, every subclass is declared in this file, so a when expression over
 * Contract can cover all cases without an else branch.
 */
sealed class Contract: Serializable, Parcelable {
    object EOSIO: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<EOSIO> = object : Parcelable.Creator<EOSIO> {
            override fun createFromParcel(source: Parcel): EOSIO {
                // Consumes the int marker that writeToParcel wrote and ignores its value. Skipping
                // this read would leave the parcel position four bytes behind and misalign every
                // value read after it.
                source.readInt()
                // Returns the existing singleton instead of a new instance, so identity checks and
                // when branches still match after unparceling.
                return EOSIO
            }

            // Used when a typed array is read from a parcel; the slots start as null and are
            // filled by createFromParcel.
            override fun newArray(size: Int): Array<EOSIO?> = arrayOfNulls(size)
        }
    }

    /**
     * Every singleton below repeats the EOSIO pattern: it reads the marker int and returns the
     * same object.
     */
    object EOSIO_TOKEN: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<EOSIO_TOKEN> = object : Parcelable.Creator<EOSIO_TOKEN> {
            override fun createFromParcel(source: Parcel): EOSIO_TOKEN {
                source.readInt()
                return EOSIO_TOKEN
            }

            override fun newArray(size: Int): Array<EOSIO_TOKEN?> = arrayOfNulls(size)
        }
    }

    object FREE_CPU: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<FREE_CPU> = object : Parcelable.Creator<FREE_CPU> {
            override fun createFromParcel(source: Parcel): FREE_CPU {
                source.readInt()
                return FREE_CPU
            }

            override fun newArray(size: Int): Array<FREE_CPU?> = arrayOfNulls(size)
        }
    }

    object PAYCASH: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<PAYCASH> = object : Parcelable.Creator<PAYCASH> {
            override fun createFromParcel(source: Parcel): PAYCASH {
                source.readInt()
                return PAYCASH
            }

            override fun newArray(size: Int): Array<PAYCASH?> = arrayOfNulls(size)
        }
    }

    object USDT: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<USDT> = object : Parcelable.Creator<USDT> {
            override fun createFromParcel(source: Parcel): USDT {
                source.readInt()
                return USDT
            }

            override fun newArray(size: Int): Array<USDT?> = arrayOfNulls(size)
        }
    }
    object LIST: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<LIST> = object : Parcelable.Creator<LIST> {
            override fun createFromParcel(source: Parcel): LIST {
                source.readInt()
                return LIST
            }

            override fun newArray(size: Int): Array<LIST?> = arrayOfNulls(size)
        }
    }

    object CASH: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<CASH> = object : Parcelable.Creator<CASH> {
            override fun createFromParcel(source: Parcel): CASH {
                source.readInt()
                return CASH
            }

            override fun newArray(size: Int): Array<CASH?> = arrayOfNulls(size)
        }
    }

    object RUBLES: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<RUBLES> = object : Parcelable.Creator<RUBLES> {
            override fun createFromParcel(source: Parcel): RUBLES {
                source.readInt()
                return RUBLES
            }

            override fun newArray(size: Int): Array<RUBLES?> = arrayOfNulls(size)
        }
    }

    object URALS: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<URALS> = object : Parcelable.Creator<URALS> {
            override fun createFromParcel(source: Parcel): URALS {
                source.readInt()
                return URALS
            }

            override fun newArray(size: Int): Array<URALS?> = arrayOfNulls(size)
        }
    }

    object USDBX: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<USDBX> = object : Parcelable.Creator<USDBX> {
            override fun createFromParcel(source: Parcel): USDBX {
                source.readInt()
                return USDBX
            }

            override fun newArray(size: Int): Array<USDBX?> = arrayOfNulls(size)
        }
    }

    object SWAP: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<SWAP> = object : Parcelable.Creator<SWAP> {
            override fun createFromParcel(source: Parcel): SWAP {
                source.readInt()
                return SWAP
            }

            override fun newArray(size: Int): Array<SWAP?> = arrayOfNulls(size)
        }
    }

    object MLNK: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<MLNK> = object : Parcelable.Creator<MLNK> {
            override fun createFromParcel(source: Parcel): MLNK {
                source.readInt()
                return MLNK
            }

            override fun newArray(size: Int): Array<MLNK?> = arrayOfNulls(size)
        }
    }

    object APP_SETTINGS: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<APP_SETTINGS> = object : Parcelable.Creator<APP_SETTINGS> {
            override fun createFromParcel(source: Parcel): APP_SETTINGS {
                source.readInt()
                return APP_SETTINGS
            }

            override fun newArray(size: Int): Array<APP_SETTINGS?> = arrayOfNulls(size)
        }
    }

    object CHAT: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<CHAT> = object : Parcelable.Creator<CHAT> {
            override fun createFromParcel(source: Parcel): CHAT {
                source.readInt()
                return CHAT
            }

            override fun newArray(size: Int): Array<CHAT?> = arrayOfNulls(size)
        }
    }

    object ZERO_RISK: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<ZERO_RISK> = object : Parcelable.Creator<ZERO_RISK> {
            override fun createFromParcel(source: Parcel): ZERO_RISK {
                source.readInt()
                return ZERO_RISK
            }

            override fun newArray(size: Int): Array<ZERO_RISK?> = arrayOfNulls(size)
        }
    }

    object RMBC: Contract() {
        @JvmField
        val CREATOR: Parcelable.Creator<RMBC> = object : Parcelable.Creator<RMBC> {
            override fun createFromParcel(source: Parcel): RMBC {
                source.readInt()
                return RMBC
            }

            override fun newArray(size: Int): Array<RMBC?> = arrayOfNulls(size)
        }
    }

    /**
     * Catch-all for contract names that have no singleton. As a data class, two OTHER values with
     * the same contractName are equal.
     */
    data class OTHER(val contractName: String): Contract() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OTHER> = object : Parcelable.Creator<OTHER> {
                // Reads the string that writeToParcel stored. The !! throws NullPointerException
                // if the parcel yields a null string at this position.
                override fun createFromParcel(source: Parcel): OTHER =
                        OTHER(source.readString()!!)

                override fun newArray(size: Int): Array<OTHER?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no kind writes file descriptors into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The payload carries no tag saying which subclass wrote it. The reader must already choose
     * the matching CREATOR, for example from the class name that Parcel.writeParcelable records
     * before calling this method.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Singletons only write a marker; OTHER carries its contract name
        when (this) {
            is OTHER -> dest.writeString(this.contractName)
            else -> dest.writeInt(1)
        }
    }
}
