// Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher): its native
// library cannot load on the JVM, so the database is opened by androidx.sqlite's framework helper
// instead. The passphrase is kept but not applied: the file is not encrypted.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    /**
     * SQLCipher's factory zeroes these bytes after opening by default; this stub never clears
     * them.
     */
    private final byte[] passphrase;
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
