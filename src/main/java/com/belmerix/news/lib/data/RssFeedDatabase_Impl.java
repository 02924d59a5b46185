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

import app.news.storage.room.dao.FeedDao;
import app.news.storage.room.dao.FeedEntryDao;
import app.news.storage.room.dao.NewsSourceDao;

/**
 * This class builds the three-table schema for feed, feed_entry and news_source, checks an
 * existing file against it, and lists its tables and DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RssFeedDatabase_Impl extends RssFeedDatabase {
  // Volatile, so a value written by one thread is seen by other threads without extra locking.
  public volatile FeedDao _feedDao;

  public volatile FeedEntryDao _feedEntryDao;

  public volatile NewsSourceDao _newsSourceDao;

  @Override
  public o.h0.a.c f(h configuration) {
    // The first hash literal closing this call is the same string inserted into room_master_table
    // in a, so the two must be edited together with any schema change.
    final q_2 _openHelper = new q_2(configuration, new q_2.a(10) {
      @Override
      public void a(o.h0.a.b _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `url` TEXT, `icon` TEXT, `widget` TEXT, `fetch_date` INTEGER, `type` INTEGER NOT NULL)");
        // A repeated feed name fails on insert, but name is nullable and SQLite lets any number of
        // rows hold a NULL there.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_feed_name` ON `feed` (`name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedId` INTEGER NOT NULL, `link` TEXT, `image_link` TEXT, `author` TEXT, `source` TEXT, `source_url` TEXT, `title` TEXT, `description_raw` TEXT, `description_clean` TEXT, `fetch_date` INTEGER, `publish_date` INTEGER, `read` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `favorite` INTEGER NOT NULL)");
        // The same link may appear under different feeds. Only a repeated (feedId, link) pair
        // conflicts, and rows with a NULL link never conflict.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_feed_entry_feedId_link` ON `feed_entry` (`feedId`, `link`)");
        // name is both primary key and NOT NULL, so each source name is stored exactly once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_source` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `blocked` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps a single row even if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2479c9adf928b614740de9bad8535d02')");
      }

      @Override
      public void b(o.h0.a.b _db) {
        // All three tables are dropped before the element check, so a null element throws only
        // after the drops have run.
        _db.execSQL("DROP TABLE IF EXISTS `feed`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_entry`");
        _db.execSQL("DROP TABLE IF EXISTS `news_source`");
        if (RssFeedDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = RssFeedDatabase_Impl.this.h.size(); _i < _size; _i++) {
            // Registered callbacks must not be null.
            if (RssFeedDatabase_Impl.this.h.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void c(o.h0.a.b _db) {
        if (RssFeedDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = RssFeedDatabase_Impl.this.h.size(); _i < _size; _i++) {
            // Registered callbacks must not be null.
            if (RssFeedDatabase_Impl.this.h.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void d(o.h0.a.b _db) {
        // a_5 is assigned before l and the loop, so both see this handle. Every element of h gets
        // a(_db) with no null check, so a null element throws here.
        RssFeedDatabase_Impl.this.a_5 = _db;
        RssFeedDatabase_Impl.this.l(_db);
        if (RssFeedDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = RssFeedDatabase_Impl.this.h.size(); _i < _size; _i++) {
            RssFeedDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(o.h0.a.b _db) {
        o.b.k.q_2.f.L(_db);
      }

      @Override
      public q_2.b g(o.h0.a.b _db) {
        // The capacity of 7 matches the seven feed columns. Each entry must agree in name, type
        // and nullability with the CREATE TABLE in a, or the comparison below fails.
        final HashMap<String, o.f0.y.c.a> _columnsFeed = new HashMap<String, o.f0.y.c.a>(7);
        _columnsFeed.put("id", new o.f0.y.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsFeed.put("name", new o.f0.y.c.a("name", "TEXT", false, 0, null, 1));
        _columnsFeed.put("url", new o.f0.y.c.a("url", "TEXT", false, 0, null, 1));
        _columnsFeed.put("icon", new o.f0.y.c.a("icon", "TEXT", false, 0, null, 1));
        _columnsFeed.put("widget", new o.f0.y.c.a("widget", "TEXT", false, 0, null, 1));
        _columnsFeed.put("fetch_date", new o.f0.y.c.a("fetch_date", "INTEGER", false, 0, null, 1));
        _columnsFeed.put("type", new o.f0.y.c.a("type", "INTEGER", true, 0, null, 1));
        final HashSet<o.f0.y.c.b> _foreignKeysFeed = new HashSet<o.f0.y.c.b>(0);
        final HashSet<o.f0.y.c.d> _indicesFeed = new HashSet<o.f0.y.c.d>(1);
        _indicesFeed.add(new o.f0.y.c.d("index_feed_name", true, Arrays.asList("name")));
        final o.f0.y.c _infoFeed = new o.f0.y.c("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        // Tables are compared in the order feed, feed_entry, news_source, and the first mismatch
        // returns at once, so later tables go unreported.
        final o.f0.y.c _existingFeed = o.f0.y.c.a(_db, "feed");
        if (! _infoFeed.equals(_existingFeed)) {
          return new q_2.b(false, "feed(com.belmerix.news.lib.model.RssFeed).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        // The capacity of 16 matches the sixteen feed_entry columns.
        final HashMap<String, o.f0.y.c.a> _columnsFeedEntry = new HashMap<String, o.f0.y.c.a>(16);
        _columnsFeedEntry.put("id", new o.f0.y.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsFeedEntry.put("feedId", new o.f0.y.c.a("feedId", "INTEGER", true, 0, null, 1));
        _columnsFeedEntry.put("link", new o.f0.y.c.a("link", "TEXT", false, 0, null, 1));
        _columnsFeedEntry.put("image_link", new o.f0.y.c.a("image_link", "TEXT", false, 0, null, 1));
        _columnsFeedEntry.put("author", new o.f0.y.c.a("author", "TEXT", false, 0, null, 1));
        _columnsFeedEntry.put("source", new o.f0.y.c.a("source", "TEXT", false, 0, null, 1));
        _columnsFeedEntry.put("source_url", new o.f0.y.c.a("source_url", "TEXT", false, 0, null, 1));
        _columnsFeedEntry.put("title", new o.f0.y.c.a("title", "TEXT", false, 0, null, 1));
        _columnsFeedEntry.put("description_raw", new o.f0.y.c.a("description_raw", "TEXT", false, 0, null, 1));
        _columnsFeedEntry.put("description_clean", new o.f0.y.c.a("description_clean", "TEXT", false, 0, null, 1));
        _columnsFeedEntry.put("fetch_date", new o.f0.y.c.a("fetch_date", "INTEGER", false, 0, null, 1));
        _columnsFeedEntry.put("publish_date", new o.f0.y.c.a("publish_date", "INTEGER", false, 0, null, 1));
        _columnsFeedEntry.put("read", new o.f0.y.c.a("read", "INTEGER", true, 0, null, 1));
        _columnsFeedEntry.put("seen", new o.f0.y.c.a("seen", "INTEGER", true, 0, null, 1));
        _columnsFeedEntry.put("clicked", new o.f0.y.c.a("clicked", "INTEGER", true, 0, null, 1));
        _columnsFeedEntry.put("favorite", new o.f0.y.c.a("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<o.f0.y.c.b> _foreignKeysFeedEntry = new HashSet<o.f0.y.c.b>(0);
        final HashSet<o.f0.y.c.d> _indicesFeedEntry = new HashSet<o.f0.y.c.d>(1);
        _indicesFeedEntry.add(new o.f0.y.c.d("index_feed_entry_feedId_link", true, Arrays.asList("feedId", "link")));
        final o.f0.y.c _infoFeedEntry = new o.f0.y.c("feed_entry", _columnsFeedEntry, _foreignKeysFeedEntry, _indicesFeedEntry);
        final o.f0.y.c _existingFeedEntry = o.f0.y.c.a(_db, "feed_entry");
        if (! _infoFeedEntry.equals(_existingFeedEntry)) {
          return new q_2.b(false, "feed_entry(com.belmerix.news.lib.model.FeedEntry).\n"
                  + " Expected:\n" + _infoFeedEntry + "\n"
                  + " Found:\n" + _existingFeedEntry);
        }
        final HashMap<String, o.f0.y.c.a> _columnsNewsSource = new HashMap<String, o.f0.y.c.a>(4);
        _columnsNewsSource.put("name", new o.f0.y.c.a("name", "TEXT", true, 1, null, 1));
        _columnsNewsSource.put("url", new o.f0.y.c.a("url", "TEXT", true, 0, null, 1));
        _columnsNewsSource.put("blocked", new o.f0.y.c.a("blocked", "INTEGER", true, 0, null, 1));
        _columnsNewsSource.put("favorite", new o.f0.y.c.a("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<o.f0.y.c.b> _foreignKeysNewsSource = new HashSet<o.f0.y.c.b>(0);
        final HashSet<o.f0.y.c.d> _indicesNewsSource = new HashSet<o.f0.y.c.d>(0);
        final o.f0.y.c _infoNewsSource = new o.f0.y.c("news_source", _columnsNewsSource, _foreignKeysNewsSource, _indicesNewsSource);
        final o.f0.y.c _existingNewsSource = o.f0.y.c.a(_db, "news_source");
        if (! _infoNewsSource.equals(_existingNewsSource)) {
          return new q_2.b(false, "news_source(com.belmerix.news.lib.model.NewsSource).\n"
                  + " Expected:\n" + _infoNewsSource + "\n"
                  + " Found:\n" + _existingNewsSource);
        }
        // This is reached only when all three tables match.
        return new q_2.b(true, null);
      }

      @Override
      public void e(o.h0.a.b _db) {
      }
    }, "2479c9adf928b614740de9bad8535d02", "795d38362e7e3d75bbdcace245d8e46c");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before any config is built. A null name is passed through
    // unchanged.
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
    // These names must match the tables created in a. No shadow tables or views are declared.
    return new o_2(this, _shadowTablesMap, _viewTables, "feed","feed_entry","news_source");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    // Every DAO maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FeedDao.class, Collections.emptyList());
    _typeConvertersMap.put(FeedEntryDao.class, Collections.emptyList());
    _typeConvertersMap.put(NewsSourceDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
