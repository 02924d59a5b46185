package com.belmerix.news.lib.data;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.f0.h;
import o.f0.o_2;
import o.f0.q_2;

import app.news.storage.room.dao.ArticleHistoryDao;

/**
 * This class builds and checks the single article_history table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserHistoryDatabase_Impl extends UserHistoryDatabase {
  public volatile ArticleHistoryDao _articleHistoryDao;

  @Override
  public o.h0.a.c f(h configuration) {
    // The first hash literal closing this call equals the one inserted into room_master_table, so
    // the two change together with the schema.
    final q_2 _openHelper = new q_2(configuration, new q_2.a(3) {
      @Override
      public void a(o.h0.a.b _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT, `image_link` TEXT, `author` TEXT, `source` TEXT, `source_url` TEXT, `title` TEXT, `publish_date` INTEGER, `seen_date` INTEGER)");
        // The index is unique on link alone. Recording a link twice conflicts, while rows with a
        // NULL link never do.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_article_history_link` ON `article_history` (`link`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40540829275f9f532d795f25561dd983')");
      }

      @Override
      public void b(o.h0.a.b _db) {
        // The table is dropped before the element check, so a null element throws only after the
        // drop.
        _db.execSQL("DROP TABLE IF EXISTS `article_history`");
        if (UserHistoryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = UserHistoryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            // Registered callbacks must not be null.
            if (UserHistoryDatabase_Impl.this.h.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void c(o.h0.a.b _db) {
        if (UserHistoryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = UserHistoryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            // Registered callbacks must not be null.
            if (UserHistoryDatabase_Impl.this.h.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void d(o.h0.a.b _db) {
        // a_5 is assigned before l and the loop. Every element of h gets a(_db) unchecked, so a
        // null element throws here.
        UserHistoryDatabase_Impl.this.a_5 = _db;
        UserHistoryDatabase_Impl.this.l(_db);
        if (UserHistoryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = UserHistoryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            UserHistoryDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(o.h0.a.b _db) {
        o.b.k.q_2.f.L(_db);
      }

      @Override
      public q_2.b g(o.h0.a.b _db) {
        // The capacity of 9 matches the nine columns, and each must agree with the CREATE TABLE in
        // a.
        final HashMap<String, o.f0.y.c.a> _columnsArticleHistory = new HashMap<String, o.f0.y.c.a>(9);
        _columnsArticleHistory.put("id", new o.f0.y.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsArticleHistory.put("link", new o.f0.y.c.a("link", "TEXT", false, 0, null, 1));
        _columnsArticleHistory.put("image_link", new o.f0.y.c.a("image_link", "TEXT", false, 0, null, 1));
        _columnsArticleHistory.put("author", new o.f0.y.c.a("author", "TEXT", false, 0, null, 1));
        _columnsArticleHistory.put("source", new o.f0.y.c.a("source", "TEXT", false, 0, null, 1));
        _columnsArticleHistory.put("source_url", new o.f0.y.c.a("source_url", "TEXT", false, 0, null, 1));
        _columnsArticleHistory.put("title", new o.f0.y.c.a("title", "TEXT", false, 0, null, 1));
        _columnsArticleHistory.put("publish_date", new o.f0.y.c.a("publish_date", "INTEGER", false, 0, null, 1));
        _columnsArticleHistory.put("seen_date", new o.f0.y.c.a("seen_date", "INTEGER", false, 0, null, 1));
        final HashSet<o.f0.y.c.b> _foreignKeysArticleHistory = new HashSet<o.f0.y.c.b>(0);
        final HashSet<o.f0.y.c.d> _indicesArticleHistory = new HashSet<o.f0.y.c.d>(1);
        _indicesArticleHistory.add(new o.f0.y.c.d("index_article_history_link", true, Arrays.asList("link")));
        final o.f0.y.c _infoArticleHistory = new o.f0.y.c("article_history", _columnsArticleHistory, _foreignKeysArticleHistory, _indicesArticleHistory);
        final o.f0.y.c _existingArticleHistory = o.f0.y.c.a(_db, "article_history");
        // Any difference in columns or in the unique link index returns a failure carrying both
        // descriptions.
        if (! _infoArticleHistory.equals(_existingArticleHistory)) {
          return new q_2.b(false, "article_history(com.belmerix.news.lib.model.ArticleHistoryEntry).\n"
                  + " Expected:\n" + _infoArticleHistory + "\n"
                  + " Found:\n" + _existingArticleHistory);
        }
        return new q_2.b(true, null);
      }

      @Override
      public void e(o.h0.a.b _db) {
      }
    }, "40540829275f9f532d795f25561dd983", "af97988b816fe0a498df9d0a185365f7");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before the config is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final o.h0.a.c.b _sqliteConfig = new o.h0.a.c.b(_context, _name, _openHelper, false);
    final o.h0.a.c _db = configuration.a.a(_sqliteConfig);
    return _db;
  }

  @Override
  public o_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only article_history is listed. No shadow tables or views are declared.
    return new o_2(this, _shadowTablesMap, _viewTables, "article_history");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleHistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
