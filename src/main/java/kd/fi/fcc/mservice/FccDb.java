/*
 * Runs one parameterized SQL query on a new connection opened from the fcc.db.url system property
 * and returns each row as a column-keyed map.
 */
package kd.fi.fcc.mservice;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.MapListHandler;

/** 宿主平台数据库的替身 */
public class FccDb {

    public static List<Map<String, Object>> query(String sql, Object... params) {
        // The connection closes after each query, and SQL failures come back unchecked.
        try (Connection conn = DriverManager.getConnection(System.getProperty("fcc.db.url"))) {
            return new QueryRunner().query(conn, sql, new MapListHandler(), params);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
