/*
 * Maps the Article model to and from an SQLite table for DBFlow's ModelAdapter machinery. Static
 * Property objects name each column for typed queries. The bind methods copy model fields into
 * ContentValues or prepared-statement slots, in the same column order as the INSERT and UPDATE
 * strings at the end. loadFromCursor does the reverse, and the images list passes through a
 * StringListConverter held by the adapter instance in both directions. Rows are identified by the
 * pair id and scId, which the delete, update, exists and primary-clause code all match on.
 */
package iq.ixnolio.smartschools.student.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import iq.ixnolio.smartschools.student.utils.DBUtils;

import java.util.List;

public final class Article_Table extends ModelAdapter<Article> {
  /**
   * Primary Key
   **/
  public static final Property<String> scId = new Property<String>(Article.class, "scId");

  /**
   * Together with scId this forms the composite primary key declared in getCreationQuery.
   */
  public static final Property<Long> id = new Property<Long>(Article.class, "id");

  public static final Property<String> title = new Property<String>(Article.class, "title");

  public static final Property<String> content = new Property<String>(Article.class, "content");

  public static final Property<Long> date = new Property<Long>(Article.class, "date");

  public static final Property<String> imageUrl = new Property<String>(Article.class, "imageUrl");

  public static final Property<Integer> views = new Property<Integer>(Article.class, "views");

  public static final Property<String> videoUrl = new Property<String>(Article.class, "videoUrl");

  public static final Property<String> youtubeId = new Property<String>(Article.class, "youtubeId");

  /**
   * Stored as TEXT. The getter asks FlowManager for the adapter registered for the model class and
   * returns that adapter's converter field, so queries on this column use the same converter
   * instance as the bind and load methods.
   */
  public static final TypeConvertedProperty<String, List<String>> images = new TypeConvertedProperty<String, List<String>>(Article.class, "images", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((Article_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStringListConverter;
        }
      });

  public static final Property<Boolean> seen = new Property<Boolean>(Article.class, "seen");

  public static final Property<Boolean> downloaded = new Property<Boolean>(Article.class, "downloaded");

  /**
   * The order puts id before scId, not in field declaration order, and matches the column list of
   * getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,content,date,imageUrl,views,videoUrl,youtubeId,images,seen,downloaded};

  /**
   * Shared by all three bind methods and loadFromCursor, and reached statically through the images
   * property's getter.
   */
  private final DBUtils.StringListConverter typeConverterStringListConverter = new DBUtils.StringListConverter();

  public Article_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Article> getModelClass() {
    return Article.class;
  }

  @Override
  public final Article newInstance() {
    return new Article();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "title" and "`title`" both reach the same
    // case. Any other name, including a column of another table, throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`scId`": {
        return scId;
      }

      case "`id`": {
        return id;
      }

      case "`title`": {
        return title;
      }

      case "`content`": {
        return content;
      }

      case "`date`": {
        return date;
      }

      case "`imageUrl`": {
        return imageUrl;
      }

      case "`views`": {
        return views;
      }

      case "`videoUrl`": {
        return videoUrl;
      }

      case "`youtubeId`": {
        return youtubeId;
      }

      case "`images`": {
        return images;
      }

      case "`seen`": {
        return seen;
      }

      case "`downloaded`": {
        return downloaded;
      }

      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");

    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Article model) {
    // Keys carry backticks to match the quoted column names used elsewhere in this adapter.
    values.put("`id`", model.id);

    values.put("`scId`", model.scId);

    values.put("`title`", model.getTitle());

    values.put("`content`", model.getContent());

    values.put("`date`", model.getDate());

    values.put("`imageUrl`", model.getImageUrl());

    values.put("`views`", model.getViews());

    values.put("`videoUrl`", model.getVideoUrl());

    values.put("`youtubeId`", model.getYoutubeId());

    // A null list is stored as SQL NULL instead of being passed to the converter.
    values.put("`images`", model.getImages() != null ? typeConverterStringListConverter.getDBValue(model.getImages()) : null);

    // seen and downloaded are INTEGER columns, so true is written as 1 and false as 0.
    values.put("`seen`", model.isSeen() ? 1 : 0);

    values.put("`downloaded`", model.isDownloaded() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Article model, int start) {
    // Slots are 1-based and shifted by start. With start 0, id goes to slot 1 and downloaded to
    // slot 12, matching the twelve placeholders of getCompiledStatementQuery in order.
    statement.bindLong(1 + start, model.id);

    statement.bindStringOrNull(2 + start, model.scId);

    statement.bindStringOrNull(3 + start, model.getTitle());

    statement.bindStringOrNull(4 + start, model.getContent());

    statement.bindLong(5 + start, model.getDate());

    statement.bindStringOrNull(6 + start, model.getImageUrl());

    statement.bindLong(7 + start, model.getViews());

    statement.bindStringOrNull(8 + start, model.getVideoUrl());

    statement.bindStringOrNull(9 + start, model.getYoutubeId());

    statement.bindStringOrNull(10 + start, model.getImages() != null ? typeConverterStringListConverter.getDBValue(model.getImages()) : null);

    statement.bindLong(11 + start, model.isSeen() ? 1 : 0);

    statement.bindLong(12 + start, model.isDownloaded() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Article model) {
    // Slots 1 to 12 fill the SET list of getUpdateStatementQuery in the same order as the insert
    // binding.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);

    statement.bindStringOrNull(3, model.getTitle());

    statement.bindStringOrNull(4, model.getContent());

    statement.bindLong(5, model.getDate());

    statement.bindStringOrNull(6, model.getImageUrl());

    statement.bindLong(7, model.getViews());

    statement.bindStringOrNull(8, model.getVideoUrl());

    statement.bindStringOrNull(9, model.getYoutubeId());

    statement.bindStringOrNull(10, model.getImages() != null ? typeConverterStringListConverter.getDBValue(model.getImages()) : null);

    statement.bindLong(11, model.isSeen() ? 1 : 0);

    statement.bindLong(12, model.isDownloaded() ? 1 : 0);

    // Slots 13 and 14 feed the WHERE clause with the same id and scId just written in SET, so the
    // key of the matched row stays unchanged.
    statement.bindLong(13, model.id);

    statement.bindStringOrNull(14, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Article model) {
    // id then scId follows the order of the WHERE clause in getDeleteStatementQuery.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Article model) {
    // Scalar columns use the OrDefault getters, which return a default value instead of failing
    // when the column is absent from the cursor or holds NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setContent(cursor.getStringOrDefault("content"));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
    model.setViews(cursor.getIntOrDefault("views"));
    model.setVideoUrl(cursor.getStringOrDefault("videoUrl"));
    model.setYoutubeId(cursor.getStringOrDefault("youtubeId"));
    // A column missing from the projection gives index -1. Both that case and SQL NULL hand null
    // to the converter, so the converter decides what an absent list becomes.
    int index_images= cursor.getColumnIndex("images");
    if (index_images != -1 && !cursor.isNull(index_images)) {
      model.setImages(this.typeConverterStringListConverter.getModelValue(cursor.getString(index_images)));
    } else {
      model.setImages(this.typeConverterStringListConverter.getModelValue(null));
    }

    // The INTEGER value is read back as a boolean. A missing column or NULL gives false, the same
    // rule downloaded follows below.
    int index_seen= cursor.getColumnIndex("seen");
    if (index_seen != -1 && !cursor.isNull(index_seen)) {
      model.setSeen(cursor.getBoolean(index_seen));
    } else {
      model.setSeen(false);
    }

    int index_downloaded= cursor.getColumnIndex("downloaded");
    if (index_downloaded != -1 && !cursor.isNull(index_downloaded)) {
      model.setDownloaded(cursor.getBoolean(index_downloaded));
    } else {
      model.setDownloaded(false);
    }
  }

  @Override
  public final boolean exists(Article model, DatabaseWrapper wrapper) {
    // True when a row with the same id and scId is already present. The lookup uses the same
    // clause as updates and deletes.
    return SQLite.selectCountOf()
    .from(Article.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Article model) {
    // Both key columns must match. Matching on id alone could hit a different row that shares the
    // id under another scId.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Article`(`id`,`scId`,`title`,`content`,`date`,`imageUrl`,`views`,`videoUrl`,`youtubeId`,`images`,`seen`,`downloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY(id, scId) makes the pair unique, so the same id may appear once for each scId
    // value. IF NOT EXISTS lets this run against an existing database without error.
    return "CREATE TABLE IF NOT EXISTS `Article`(`id` INTEGER, `scId` TEXT, `title` TEXT, `content` TEXT, `date` INTEGER, `imageUrl` TEXT, `views` INTEGER, `videoUrl` TEXT, `youtubeId` TEXT, `images` TEXT, `seen` INTEGER, `downloaded` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Article` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Article`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Placeholders 1 to 12 are the new values and 13 to 14 the key of the row to change, as bound
    // by bindToUpdateStatement.
    return "UPDATE `Article` SET `id`=?,`scId`=?,`title`=?,`content`=?,`date`=?,`imageUrl`=?,`views`=?,`videoUrl`=?,`youtubeId`=?,`images`=?,`seen`=?,`downloaded`=? WHERE `id`=? AND `scId`=?";
  }
}
