/*
 * Static helpers for running work against a session and for turning camel-case names, SQL scripts
 * and sort strings into SQL text. execute either uses the caller's session or gets one from the
 * factory and releases it afterwards; executeSafely also turns any failure into null.
 */
package com.sydetec.database;

import com.sydetec.util.ErrorLogger;
import com.sydetec.util.FileUtils;
import com.sydetec.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class QueryUtils {
    /**
     * A session supplied by the caller is used as is and left open. Otherwise a new session from
     * getInstance is released in the finally block, even if convert throws.
     */
    public final static <S,T> T execute(DatabaseSession session,Converter<S,T> converter,S request) {
        if(session != null)
            return converter.convert(session, request);

        T info = null;
        DatabaseSession newSession = DatabaseSession.getInstance();
        try {
            info = converter.convert(newSession, request);
        } finally {
            FileUtils.releaseQuietly(newSession);
        }
        return info;
    }

    public final static <S,T> T execute(Converter<S,T> converter,S request) {
        return execute(null,converter,request);
    }

    /**
     * Catches every Throwable, including failures while opening the session, and returns null.
     * Callers cannot tell that null apart from a converter that returned null.
     */
    public final static <S,T> T executeSafely(DatabaseSession session,Converter<S,T> converter,S request) {
        T info;
        try {
            info = execute(session,converter,request);
        } catch(Throwable e) {
            ErrorLogger.printIfPresent(e);
            Logger.getLogger(QueryUtils.class).error("Failed to execute : "+converter.getClass().getName(),e);
            info = null;
        }
        return info;
    }

    public final static <S,T> T executeSafely(Converter<S,T> converter,S request) {
        return executeSafely(null,converter,request);
    }

    /**
     * Every uppercase letter after the first character gets an underscore in front of it and is
     * lowercased: "orderLineId" gives "order_line_id" and "URL" gives "u_r_l". An empty string
     * gives "".
     */
    public static String toSnakeCase(String camelCase) {
        StringBuffer out = new StringBuffer();

        boolean start = true;
        for(char ch : camelCase.toCharArray() ) {
            if( !start && Character.isUpperCase(ch))
                out.append("_");
            out.append(Character.toLowerCase(ch));

            start = false;
        }
        return out.toString();
    }

    /**
     * Removes "--" comments up to and including their newline, so a comment on a last line with no
     * newline stays in the text. Then it splits on every ';' and drops blank pieces.
     */
    public static List<String> readSqlStatements(InputStream script,boolean close) throws IOException {
        String str = FileUtils.readStringFrom(script, close);
        str = str.replaceAll("--.*\\n", "");
        List<String> cmds = StringUtils.split(str, ";", true);
        List<String> out = new ArrayList<String>();
        for( String cmd : cmds )
            if( cmd.trim().length() > 0 )
                out.add(cmd);
        return out;
    }

    /**
     * Takes space-separated fields, each optionally prefixed with '-' or '+': "-createdAt name"
     * gives "created_at DESC,name ASC".
     */
    public static String toOrderBy(String orderBy) {
        List<String> params = StringUtils.split(orderBy, " ",true);
        StringBuffer sql = new StringBuffer();
        String connector = "";
        for( String par : params ) {
            boolean asc = true;
            // a leading '-' sorts descending, '+' or no prefix ascending
            if( par.startsWith("-") ) {
                par = par.substring(1);
                asc = false;
            } else if( par.startsWith("+") )
                par = par.substring(1);

            String col = QueryUtils.toSnakeCase(par);
            sql.append( connector ).append(col).append(" ").append(asc ? "ASC" : "DESC");
            connector = ",";
        }
        return sql.toString();
    }
}
