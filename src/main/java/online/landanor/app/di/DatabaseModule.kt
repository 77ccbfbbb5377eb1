/*
 * Registers with Koin the app's encrypted preference store and its Room databases. The preference
 * store is built once from a 256-bit GCM Keystore master key and an encrypted shared-preferences
 * file, then wrapped in SecurityRepository. Per-account databases are factories: they take their
 * names from parameters passed at injection, in the order declared, and build a new database
 * object on each resolution. The app-wide info database and the two in-memory databases are
 * singletons shared by every injector. Most persistent databases drop and recreate their tables
 * when the schema version changes.
 */
package online.landanor.app.di

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.nio.charset.Charset
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import online.landanor.app.data.db.DealDatabase
import online.landanor.app.data.db.DialogDatabase
import online.landanor.app.data.db.FavoritesDatabase
import online.landanor.app.data.db.HyperionActionsDatabase
import online.landanor.app.data.db.LimitOrdersDatabase
import online.landanor.app.data.db.MessageDatabase
import online.landanor.app.data.db.OrderDatabase
import online.landanor.app.data.db.PayCashInfoDatabase
import online.landanor.app.data.db.UserInteractionDatabase
import online.landanor.app.data.repository.SecurityRepository
import org.apache.commons.lang3.StringUtils
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val repositoryModule = module {
    single {
        // Key spec for the master key under the default alias: a 256-bit key usable for both
        // encryption and decryption, in GCM mode with no padding, since GCM needs none.
        val spec = KeyGenParameterSpec.Builder(
                MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()

        val masterKey = MasterKey.Builder(androidApplication())
                .setKeyGenParameterSpec(spec)
                .build()

        // Preference names are encrypted with deterministic AES256-SIV, so the same name always
        // maps to the same stored entry. Values are encrypted with AES256-GCM, and both use the
        // master key above.
        val encryptedSharedPreferences = EncryptedSharedPreferences.create(
                androidApplication(),
                "PayCash",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        SecurityRepository(encryptedSharedPreferences)
    }

    // Each injection opens a new SQLCipher database. The UTF-8 bytes of the private key are the
    // cipher key, so a different key cannot open an existing file.
    factory { (username: String, publicKey: String, privateKey: String) ->
        val factory = SupportOpenHelperFactory(StringUtils.getBytes(privateKey, Charset.forName("UTF-8")))

        // There is one file per account and key pair, e.g. "alice_EOS6…_messages". A schema change
        // wipes stored messages.
        val dbName = String.format("%s_%s_messages", username, publicKey)
        Room.databaseBuilder(androidContext(), MessageDatabase::class.java, dbName)
                .openHelperFactory(factory)
                .fallbackToDestructiveMigration()
                .build()
    }

    // Named per account, so "bob" gives "bob_limit_orders". Queries may run on the main thread.
    factory { (accountName: String) ->
        val dbName = String.format("%s_limit_orders", accountName)
        Room.databaseBuilder(androidContext(), LimitOrdersDatabase::class.java, dbName)
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    factory { (accountName: String) ->
        val dbName = String.format("%s_hyperion_actions", accountName)
        Room.databaseBuilder(androidContext(), HyperionActionsDatabase::class.java, dbName)
            .fallbackToDestructiveMigration()
            .build()
    }

    // One file serves all accounts, unlike the per-account databases.
    factory {
        Room.databaseBuilder(androidContext(), UserInteractionDatabase::class.java, "interactions")
                .fallbackToDestructiveMigration()
                .build()
    }

    factory {
        Room.databaseBuilder(androidContext(), FavoritesDatabase::class.java, "accounts_favorites")
                .fallbackToDestructiveMigration()
                .build()
    }

    factory { (accountName: String) ->
        val dbName = String.format("%s_dialogs", accountName)
        Room.databaseBuilder(androidContext(), DialogDatabase::class.java, dbName)
            .fallbackToDestructiveMigration()
            .build()
    }

    // A single instance lives for the app's lifetime and, like the limit-order database, allows
    // main-thread queries.
    single {
        Room.databaseBuilder(androidContext(), PayCashInfoDatabase::class.java, "pay_cash_info_database")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    // In-memory only, so the contents vanish when the process ends. The singleton keeps one copy
    // that every injector shares.
    single {
        Room.inMemoryDatabaseBuilder(androidContext(), DealDatabase::class.java).build()
    }

    single {
        Room.inMemoryDatabaseBuilder(androidContext(), OrderDatabase::class.java).build()
    }
}
