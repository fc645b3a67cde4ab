package me.GalroRo.Bukkit.Wings.Utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The one connection that every query in SUtils goes through, opened with the MySQL values from
 * config.yml.
 */
public class MySQL {
    private static Connection connection;

    public static void connect() {
        try {
            connection = DriverManager.getConnection("jdbc:mysql://" + Settings.sql_host + "/" + Settings.sql_base, Settings.sql_user, Settings.sql_password);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void disconnect() {
        try {
            connection.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static Connection getConnection() {
        return connection;
    }
}
