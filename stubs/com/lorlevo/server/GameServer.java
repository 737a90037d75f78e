// Stand-in for the game's server, which is not rebuilt: serves the charge requests on a loopback
// port from its own catalogue (three card channels, types 1 to 3, and a platform channel), and
// keeps which card places each player has recharged. Run: main [port].
package com.lorlevo.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer implements Runnable {
	private static final int[] CARD_AMOUNTS = { 10, 20, 30, 50, 100, 300, 500 };
	private static final int[] PLATFORM_PRICES = { 30, 150, 300, 490, 990, 1990, 2990 };
	private static final String[] CARD_CHANNELS = { "移动", "联通", "电信" };
	private final Map<String, boolean[]> charged = new ConcurrentHashMap<>();
	private final Gson gson = new Gson();
	private final ServerSocket server;

	public GameServer(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(this);
		thread.setDaemon(true);
		thread.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public static void main(String[] args) throws Exception {
		GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 9300);
		System.out.println("game server on port " + server.getPort());
		Thread.currentThread().join();
	}

	public void run() {
		try {
			while (true) {
				Socket socket = server.accept();
				new Thread(() -> serve(socket)).start();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void serve(Socket socket) {
		String account = "";
		try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
				PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true)) {
			for (String line; (line = in.readLine()) != null;) {
				String name = line.substring(0, line.indexOf(' '));
				JsonArray args = JsonParser.parseString(line.substring(name.length() + 1)).getAsJsonArray();
				Object answer = null;
				if (name.equals("recharge_getChannels")) {
					account = args.get(0).getAsString();
					answer = Map.of("channels", channels());
				} else if (name.equals("recharge_getFirstChargeStatus")) {
					answer = Map.of("statusList", status(account));
				} else if (name.equals("recharge_recharge")) {
					answer = recharge(account, args.get(0).getAsString(), args.get(1).getAsString(),
							args.get(2).getAsInt(), args.get(3).getAsInt());
				}
				out.println(name + " " + gson.toJson(answer));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private boolean[] status(String account) {
		return charged.computeIfAbsent(account, a -> new boolean[CARD_AMOUNTS.length]);
	}

	private List<Map<String, Object>> channels() {
		List<Map<String, Object>> channels = new ArrayList<>();
		for (int type = 1; type <= 4; type++) {
			int[] amounts = type <= 3 ? CARD_AMOUNTS : PLATFORM_PRICES;
			List<Map<String, Object>> beans = new ArrayList<>();
			for (int i = 0; i < amounts.length; i++) {
				beans.add(Map.of("payNum", amounts[i], "gold", amounts[i] * 10, "hotSale", i == 4, "desc",
						amounts[i] * 10 + "金币"));
			}
			channels.add(Map.of("name", type <= 3 ? CARD_CHANNELS[type - 1] : "平台", "type", type, "beans", beans,
					"payCallBackUrl", type <= 3 ? "" : "http://localhost:" + getPort() + "/pay/notify"));
		}
		return channels;
	}

	private Map<String, Object> recharge(String account, String card, String password, int type, int payNum) {
		int place = Arrays.stream(CARD_AMOUNTS).boxed().toList().indexOf(payNum);
		if (type < 1 || type > 3 || place < 0) {
			return Map.of("_ok", 0, "_errorMsg", place < 0 ? "此渠道没有" + payNum + "元的卡" : "不支持的充值卡类型");
		}
		if (!card.matches("\\d+") || !password.matches("\\d+")) {
			return Map.of("_ok", 1, "success", false, "failDesc", "卡号或密码有误，只能是数字");
		}
		status(account)[place] = true;
		return Map.of("_ok", 1, "success", true);
	}
}
