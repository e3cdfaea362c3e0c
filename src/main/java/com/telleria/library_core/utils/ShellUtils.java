/*
 * Runs shell commands in a child sh or su process and reads Android system properties. execCmd
 * writes the command plus exit to the shell's stdin and closes it. It then reads the combined
 * output to the end and waits for the exit code. Any exception gives result -1 with empty output.
 */
package com.telleria.library_core.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shell 工具类
 */
public final class ShellUtils {

    private ShellUtils() {
    }

    /**
     * 通过 sh（root 时为 su）执行命令
     */
    public static CommandResult execCmd(String command, boolean isRooted) {
        try {
            // Error output is merged into stdout, so one read collects both and an unread stderr
            // pipe cannot fill up and block the process.
            Process process = new ProcessBuilder(isRooted ? "su" : "sh").redirectErrorStream(true).start();
            try (OutputStream os = process.getOutputStream()) {
                // The trailing exit ends the shell after the command; closing the stream also
                // marks end of input.
                os.write((command + "\nexit\n").getBytes());
            }
            // Output is drained before waitFor so the child never blocks writing to a full pipe
            // while the parent waits for it.
            String output = read(process.getInputStream());
            return new CommandResult(process.waitFor(), output);
        } catch (Exception e) {
            LogUtils.e("execCmd:" + e);
            return new CommandResult(-1, "");
        }
    }

    /**
     * 系统属性的值，读取失败时为 null
     */
    public static String getProperty(String key) {
        try {
            // SystemProperties is not public API, so it is reached by reflection and its static
            // get is called with a null receiver.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            LogUtils.e("getProperty:" + e);
            return null;
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // Bytes are decoded with the platform default charset.
        return out.toString();
    }

    /**
     * 命令的结果：退出码与输出（含错误输出）
     */
    public static class CommandResult {
        public final int result;
        public final String output;

        public CommandResult(int result, String output) {
            this.result = result;
            this.output = output;
        }

        /**
         * 执行成功且输出中含有该文字时为 true
         */
        public boolean isSuccess4(String text) {
            // Case-insensitive substring match; e.g. exit code 0 with output "Success" and text
            // "success" gives true.
            return result == 0 && output.toLowerCase().contains(text.toLowerCase());
        }
    }
}
