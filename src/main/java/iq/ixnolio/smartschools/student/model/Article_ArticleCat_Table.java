/*
 * Maps Article_ArticleCat link rows to and from the `Article_ArticleCat` SQLite table for DBFlow.
 * Each linked Article and ArticleCat is flattened into two columns, its id and its scId. When a
 * row is read, each target is fetched again by querying its own table on both columns. The row's
 * own auto-incremented _id is the primary key: the AutoIncrementModelSaver inserts without it and
 * writes the generated value back through updateAutoIncrement. After that, exists, update and
 * delete match on it. Every statement binder must bind values in the column order of its matching
 * query string.
 */
package iq.ixnolio.smartschools.student.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Link table pairing an ArticleCat with an Article. Each side is stored as the two columns
 * of the target's composite key (id, scId). Rows here are identified by their own auto-incremented
 * _id.
 */
public final class Article_ArticleCat_Table extends ModelAdapter<Article_ArticleCat> {
  public static final Property<Long> _id = new Property<Long>(Article_ArticleCat.class, "_id");

  public static final Property<Long> article_id = new Property<Long>(Article_ArticleCat.class, "article_id");

  public static final Property<String> article_scId = new Property<String>(Article_ArticleCat.class, "article_scId");

  public static final Property<Long> articleCat_id = new Property<Long>(Article_ArticleCat.class, "articleCat_id");

  public static final Property<String> articleCat_scId = new Property<String>(Article_ArticleCat.class, "articleCat_scId");

  /**
   * Same order as the table's columns, _id first, then each target's id before its scId.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,article_id,article_scId,articleCat_id,articleCat_scId};

  public Article_ArticleCat_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Article_ArticleCat> getModelClass() {
    return Article_ArticleCat.class;
  }

  @Override
  public final Article_ArticleCat newInstance() {
    return new Article_ArticleCat();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are quoted first, so "article_id" and "`article_id`" both match; any other name,
    // including another table's column, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`article_id`": {
        return article_id;
      }
      case "`article_scId`": {
        return article_scId;
      }
      case "`_id`": {
        return _id;
      }
      case "`articleCat_id`": {
        return articleCat_id;
      }
      case "`articleCat_scId`": {
        return articleCat_scId;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Article_ArticleCat model, Number id) {
    // Receives the row id SQLite generated for the insert; until then _id stays 0.
    model._id =  id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Article_ArticleCat model) {
    return model._id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final ModelSaver<Article_ArticleCat> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Article_ArticleCat>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Article_ArticleCat model) {
   // A missing target writes NULL to both of its key columns, and loadFromCursor turns that pair
   // back into null.
   if (model.article != null) {
     values.put("`article_id`",  model.article.id);values.put("`article_scId`",  model.article.scId);
   } else {
     values.putNull("`article_id`");values.putNull("`article_scId`");
   }
   if (model.articleCat != null) {
    values.put("`articleCat_id`", model.articleCat.id);         values.put("`articleCat_scId`", model.articleCat.scId);
    } else {
      values.putNull("`articleCat_id`"); values.putNull("`articleCat_scId`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Article_ArticleCat model) {
    // Unlike the insert values, content values carry _id too, so they can address an existing row.
    values.put("`_id`", model._id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Article_ArticleCat model, int start) {
   if (model.article != null) {
     // Positions are 1..4 shifted by start. With start 0 they fit the four placeholders of
     // getInsertStatementQuery; bindToStatement passes 1, which leaves position 1 for _id.
     statement.bindLong(1 + start,  model.article.id);                          statement.bindStringOrNull(2 + start,  model.article.scId);
   } else {
     statement.bindNull(1 + start); statement.bindNull(2 + start);
   }
   if (model.articleCat != null) {
     statement.bindLong(3 + start,  model.articleCat.id);    statement.bindStringOrNull(4 + start,  model.articleCat.scId);
    } else {
     statement.bindNull(3 + start);  statement.bindNull(4 + start);
   }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Article_ArticleCat model) {
    // For example, with _id 7 and both targets set, positions bind as 1 to 7, then 2 and 3 to the
    // article's key, then 4 and 5 to the category's key, matching getCompiledStatementQuery.
    statement.bindLong(1, model._id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Article_ArticleCat model) {
    // Positions follow getUpdateStatementQuery: 1 is the SET value of _id, 2..5 are the two
    // composite keys, and 6 is the WHERE _id.
    statement.bindLong(1, model._id);
    if (model.article != null) {
        statement.bindLong(2 , model.article.id);statement.bindStringOrNull(3 , model.article.scId);
    } else {                         statement.bindNull(2);statement.bindNull(3);
    }
   if (model.articleCat != null) {
        statement.bindLong(4 , model.articleCat.id);    statement.bindStringOrNull(5 , model.articleCat.scId);
    } else {                        statement.bindNull(4);          statement.bindNull(5);
    }
    statement.bindLong(6, model._id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,Article_ArticleCat model) {
    statement.bindLong(1, model._id);
  }

  @Override
  public final String getCreationQuery() {
    // Each foreign key spans both columns of the target's (id, scId) key. NO ACTION means deleting
    // an Article or ArticleCat leaves the link rows that point at it.
    return "CREATE TABLE IF NOT EXISTS `Article_ArticleCat`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `article_id` INTEGER ,`article_scId` TEXT, `articleCat_id` INTEGER ,`articleCat_scId` TEXT, FOREIGN KEY(`article_id`, `article_scId`) REFERENCES " + FlowManager.getTableName(Article.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`articleCat_id`, `articleCat_scId`) REFERENCES " + FlowManager.getTableName(ArticleCat.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Article_ArticleCat model) {
    // A missing or NULL _id column falls back to a default rather than failing.
    model._id = cursor.getLongOrDefault("_id");

    int index_article_id=cursor.getColumnIndex("article_id");
    int index_article_scId=cursor.getColumnIndex("article_scId");

    // A target is looked up only when both of its columns exist and are non-null. Each lookup is a
    // separate select, so loading one row can cost two extra queries. If the referenced row is
    // gone, querySingle leaves the field null.
    if(index_article_id!= -1 && !cursor.isNull(index_article_id) && index_article_scId!= -1 && !cursor.isNull(index_article_scId)) {
      model.article = new SQLite().select()
    .from(Article.class)  .where().and(Article_Table.id.eq(cursor.getLong(index_article_id))).and(Article_Table.scId.eq(cursor.getString(index_article_scId)))      .querySingle();
    } else {
      model.article = null; }

    int index_articleCat_id=cursor.getColumnIndex("articleCat_id");
    int index_articleCat_scId=cursor.getColumnIndex("articleCat_scId");

    if(index_articleCat_id!= -1 && !cursor.isNull(index_articleCat_id) && index_articleCat_scId!= -1 && !cursor.isNull(index_articleCat_scId)) {
      model.articleCat = new SQLite().select()
    .from(ArticleCat.class)  .where().and(ArticleCat_Table.id.eq(cursor.getLong(index_articleCat_id))).and(ArticleCat_Table.scId.eq(cursor.getString(index_articleCat_scId)))      .querySingle();
    } else {
      model.articleCat = null; }
  }

  @Override
  public final boolean exists(Article_ArticleCat model, DatabaseWrapper wrapper) {
    // An _id of 0 or less means the row was never inserted, so no count query runs; otherwise the
    // count matches on _id alone.
    return model._id > 0 &&
    new SQLite().selectCountOf()
    .from(Article_ArticleCat.class)  .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Article_ArticleCat model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model._id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // _id is left out so SQLite assigns it, which updateAutoIncrement then copies into the model.
    return "INSERT INTO `Article_ArticleCat`(`article_id`,`article_scId`,`articleCat_id`,`articleCat_scId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Article_ArticleCat`(`_id`,`article_id`,`article_scId`,`articleCat_id`,`articleCat_scId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET clause rewrites _id with the same value the WHERE clause matches.
    return "UPDATE `Article_ArticleCat` SET `_id`=?,`article_id`=?,`article_scId`=?,`articleCat_id`=?,`articleCat_scId`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Article_ArticleCat` WHERE `_id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Article_ArticleCat`";
  }
}
