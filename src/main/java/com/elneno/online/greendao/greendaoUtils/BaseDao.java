/*
 * Gives the DAO utilities shared access to the one greenDAO session that DaoManager holds. Entity
 * inserts and ordered reads go through that session, while raw SQL runs straight on the master's
 * database. The constructor calls DaoManager.init before reading the session, so the database is
 * open before any method here runs.
 */
package com.elneno.online.greendao.greendaoUtils;

import android.content.Context;

import com.elneno.online.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Common database access of the DAO utilities over DaoManager's session.
 */
public class BaseDao<T> {
    protected DaoManager manager;
    protected DaoSession daoSession;

    public BaseDao(Context context) {
        manager = DaoManager.getInstance();
        manager.init(context);
        daoSession = manager.getDaoSession();
    }

    /** Inserts all objects in one transaction; false (and nothing inserted) on failure. */
    public boolean insertMultObject(final List<T> objects) {
        try {
            // runInTx commits only if the loop finishes; an exception from any insert ends the
            // transaction unsuccessfully and reaches the catch below.
            daoSession.runInTx(() -> {
                for (T object : objects) {
                    daoSession.insert(object);
                }
            });
            return true;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    /** Every row of the entity's table, by ascending id. */
    @SuppressWarnings("unchecked")
    public List<T> QueryAll(Class<T> clazz) {
        // getDao hands back an untyped DAO, so this cast is unchecked; clazz has to be an entity
        // registered in DaoMaster.
        AbstractDao<T, ?> dao = (AbstractDao<T, ?>) daoSession.getDao(clazz);
        return dao.queryBuilder().orderAsc(dao.getPkProperty()).list();
    }

    /** Runs one statement. */
    public void execSQL(String sql) {
        manager.getDaoMaster().getDatabase().execSQL(sql);
    }

    /** Runs each ';'-separated statement in one transaction; a ';' inside a quoted literal does not split. */
    public void execSQLs(String sqls) {
        Database db = manager.getDaoMaster().getDatabase();
        db.beginTransaction();
        try {
            for (String sql : split(sqls)) {
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The loop runs one index past the end, where c is 0, so the last statement is flushed as if
     * it ended in ';'. While quote holds an opening ' or ", only the same mark closes it. For
     * example, "a; 'x;y' ;" gives "a" and " 'x;y' ", and the empty tail is dropped. Statements are
     * kept untrimmed.
     */
    private static List<String> split(String sqls) {
        List<String> statements = new ArrayList<>();
        char quote = 0;
        int start = 0;
        for (int i = 0; i <= sqls.length(); i++) {
            char c = i < sqls.length() ? sqls.charAt(i) : 0;
            // The c != 0 test lets the end of input flush a statement even inside an unclosed
            // quote.
            if (quote != 0 && c != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
            } else if (c == ';' || c == 0) {
                if (!sqls.substring(start, i).trim().isEmpty()) {
                    statements.add(sqls.substring(start, i));
                }
                start = i + 1;
            }
        }
        return statements;
    }
}
